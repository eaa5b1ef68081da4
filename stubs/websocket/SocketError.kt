// Stand-in for the web socket library's error.
package websocket

class SocketError(message: String?, cause: Throwable? = null) : Exception(message, cause)
