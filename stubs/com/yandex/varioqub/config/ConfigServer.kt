// Stand-in for the remote-config server on a port of this machine: it answers each client's flags, with the features the client sent as "feature.<name>" flags.
package com.yandex.varioqub.config

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class ConfigServer {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The flags of each client id. */
    val flags = ConcurrentHashMap<String, Map<String, Any>>()

    val url: String
        get() = "http://${server.address.hostString}:${server.address.port}/config"

    init {
        server.createContext("/config") { exchange ->
            val query = exchange.requestURI.rawQuery.orEmpty().split("&").associate {
                it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
            }
            val client = flags[query["client"]]
            val answer = JSONObject(if (client == null) emptyMap() else client + query.filterKeys { it != "client" }.mapKeys { "feature." + it.key })
            val body = answer.toString().toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    fun stop() = server.stop(0)
}
