// Stand-in for the web socket library's socket, over OkHttp's: once connected, its events go to the listeners on the main thread.
package websocket

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class WebSocket {
    val listeners = CopyOnWriteArrayList<WebSocketListener>()

    private val main = Handler(Looper.getMainLooper())

    private var socket: okhttp3.WebSocket? = null

    fun connect(client: OkHttpClient, request: Request) {
        socket = client.newWebSocket(request, object : okhttp3.WebSocketListener() {
            override fun onOpen(webSocket: okhttp3.WebSocket, response: Response) = tell { it.onConnected() }

            override fun onMessage(webSocket: okhttp3.WebSocket, text: String) = tell { it.onMessage(text) }

            override fun onClosing(webSocket: okhttp3.WebSocket, code: Int, reason: String) {
                webSocket.close(code, reason)
            }

            override fun onClosed(webSocket: okhttp3.WebSocket, code: Int, reason: String) =
                tell { it.onClosed(CloseReason(code, reason)) }

            override fun onFailure(webSocket: okhttp3.WebSocket, t: Throwable, response: Response?) =
                tell { it.onError(SocketError(t.message, t)) }
        })
    }

    private fun tell(event: (WebSocketListener) -> Unit) {
        main.post { listeners.forEach(event) }
    }

    fun sendText(text: String) {
        socket?.send(text)
    }

    fun disconnect() {
        socket?.close(1000, null)
    }

    fun removeListener(listener: WebSocketListener) {
        listeners.remove(listener)
    }
}
