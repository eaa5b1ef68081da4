// Stand-in for the chat node's socket server on a port of this machine: it names each client, keeps its history and passes its agents' messages on.
package chatapi

import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicLong
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject

class ChatSocketServer : WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), 0)) {
    private val started = CountDownLatch(1)
    private val ids = AtomicLong()

    /** Each client's history, by client id: its own messages and its agents'. */
    val histories = ConcurrentHashMap<String, MutableList<JSONObject>>()

    /** The frames received, as "client frame". */
    val received: MutableList<String> = CopyOnWriteArrayList()

    /** Host and port to put in the chat node setting. */
    val host: String
        get() = "${address.hostString}:$port"

    init {
        isReuseAddr = true
        isDaemon = true
        start()
        started.await()
    }

    /** A client that gave no id, or an unknown one, is named anew; it gets its id, then its history. */
    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val given = handshake.resourceDescriptor.substringAfter("client=", "")
        val client = if (histories.containsKey(given)) given else ids.incrementAndGet().toString()
        conn.setAttachment(client)
        histories.putIfAbsent(client, CopyOnWriteArrayList())
        conn.send(frame("atom/me.id", client).toString())
        conn.send(frame("atom/me.history", JSONArray(histories.getValue(client)).toString()).toString())
    }

    /** A client's text joins its history. */
    override fun onMessage(conn: WebSocket, message: String) {
        val client = conn.getAttachment<String>()
        received += "$client $message"
        val json = JSONObject(message)
        if (json.getString("type") == "text/plain") add(client, client, json.getString("data"))
    }

    /** Agent [agentId] writes [text] to [client]: it joins the history and goes to the client's open sockets. */
    fun agentSays(client: String, agentId: String, text: String) {
        add(client, agentId, text)
        agentSends(client, agentId, "text/plain", text)
    }

    /** Agent [agentId] sends [client] a frame of [type] that joins no history: typing, a rating request, its status, name, title or photo. */
    fun agentSends(client: String, agentId: String, type: String, data: String) {
        connections.filter { it.getAttachment<String>() == client }
            .forEach { it.send(frame(type, data).put("id", agentId).toString()) }
    }

    private fun add(client: String, from: String, text: String) {
        val time = System.currentTimeMillis()
        histories.getValue(client) += JSONObject().put("id", ids.incrementAndGet()).put("from", from)
            .put("type", "text/plain").put("text", text).put("timestamp", time)
    }

    private fun frame(type: String, data: String) = JSONObject().put("type", type).put("data", data)

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {}

    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onStart() = started.countDown()
}
