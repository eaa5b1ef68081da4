// Stand-in for the chat API server's file upload and media, widget config, push subscription, invitation and event calls, answered from each request on a port of this machine.
package chatapi

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class ChatApiServer {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val sitesWithFileTransfer = ConcurrentHashMap.newKeySet<String>()
    private val pendingUploads = ConcurrentHashMap<String, String>()

    /** The files received, by upload id. */
    val files = ConcurrentHashMap<String, ByteArray>()

    /** The push token subscribed for each site's client ("site/client"). */
    val pushTokens = ConcurrentHashMap<String, String>()

    /** The invitations accepted; each is accepted once. */
    val acceptedInvites: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Each widget's chat host, whose first label names its site. */
    val widgetHosts = ConcurrentHashMap<String, String>()

    /** The widgets whose chat screen shows the banner. */
    val bannerWidgets: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The events received, as "id name payload". */
    val events: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** Host and port to put in the API host setting. */
    val host: String
        get() = "${server.address.hostString}:${server.address.port}"

    init {
        server.createContext("/upload-url") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            if (query["site"] !in sitesWithFileTransfer) {
                answer(exchange, 403, "error" to "filetransfer_disabled")
            } else {
                val id = UUID.randomUUID().toString()
                pendingUploads[id] = query["name"].orEmpty()
                answer(exchange, 200, "id" to id, "url" to "http://${exchange.requestHeaders.getFirst("Host")}/upload")
            }
        }
        server.createContext("/upload") { exchange ->
            val id = exchange.requestHeaders.getFirst("Upload-Id").orEmpty()
            val name = pendingUploads.remove(id)
            if (name == null) {
                answer(exchange, 404, "error" to "upload_not_found")
            } else {
                files[id] = exchange.requestBody.readBytes()
                val url = "http://${exchange.requestHeaders.getFirst("Host")}/files/$id/${URLEncoder.encode(name, "UTF-8")}"
                answer(exchange, 200, "url" to url)
            }
        }
        server.createContext("/files/") { exchange ->
            val parts = exchange.requestURI.rawPath.split("/")
            val found = parts.size == 4 && files.containsKey(parts[2])
            if (found) {
                exchange.responseHeaders.add("Content-Disposition", "attachment; filename=\"${URLDecoder.decode(parts[3], "UTF-8")}\"")
            }
            exchange.sendResponseHeaders(if (found) 200 else 404, -1)
            exchange.close()
        }
        server.createContext("/widget/config") { exchange ->
            val id = URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("id="), "UTF-8")
            val host = widgetHosts[id].orEmpty()
            if (id.isBlank()) answer(exchange, 404, "error" to "widget_not_found") else answer(exchange, 200, "widget_id" to id, "host" to host,
                "file_transfer" to (host.substringBefore(".") in sitesWithFileTransfer).toString(), "banner" to if (id in bannerWidgets) "1" else "0")
        }
        server.createContext("/push/") { exchange ->
            val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
            val key = "${body.getLong("site")}/${body.getString("client")}"
            if (exchange.requestURI.path == "/push/subscribe") {
                pushTokens[key] = body.getString("token")
                answer(exchange, 200)
            } else if (pushTokens.remove(key, body.getString("token"))) {
                answer(exchange, 200)
            } else {
                answer(exchange, 404, "error" to "not_subscribed")
            }
        }
        server.createContext("/invite/accept") { exchange ->
            val invite = JSONObject(exchange.requestBody.readBytes().decodeToString()).getString("invite")
            if (acceptedInvites.add(invite)) answer(exchange, 200) else answer(exchange, 409, "error" to "invite_used")
        }
        server.createContext("/event") { exchange ->
            val body = JSONObject(exchange.requestBody.readBytes().decodeToString())
            events += "${body.getLong("id")} ${body.getString("name")} ${body.getString("payload")}"
            answer(exchange, 200)
        }
        server.start()
    }

    /** File transfer is off for every site until a test's own call turns it on. */
    fun enableFileTransfer(site: String) {
        sitesWithFileTransfer += site
    }

    fun stop() {
        server.stop(0)
    }

    private fun answer(exchange: HttpExchange, code: Int, vararg fields: Pair<String, String>) {
        val body = JSONObject(fields.toMap()).toString().toByteArray()
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}
