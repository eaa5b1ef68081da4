package app.transmitter

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * Hands the chat's messages to the socket; until one is open they wait in [outbox], in order.
 */
class MessageTransmitter {
    val outbox = ArrayList<SocketMessage>()

    private var socket: ((SocketMessage) -> Unit)? = null

    @Synchronized
    fun send(message: SocketMessage) {
        socket?.invoke(message) ?: outbox.add(message)
    }

    /** The open socket's sender, or null when it closes; an opened socket takes the waiting messages first. */
    @Synchronized
    fun attach(sender: ((SocketMessage) -> Unit)?) {
        socket = sender
        if (sender != null) {
            outbox.forEach(sender)
            outbox.clear()
        }
    }
}
