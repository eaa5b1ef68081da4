// Stand-in for the web socket library's listener: the socket's events, each ignored unless overridden.
package websocket

interface WebSocketListener {
    fun onConnected() {}

    fun onMessage(msg: String?) {}

    fun onError(error: SocketError) {}

    fun onClosed(closeReason: CloseReason?) {}
}
