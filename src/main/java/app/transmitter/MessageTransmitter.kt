package app.transmitter

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * Hands the chat's messages to the socket; until one is open they wait in [outbox], in order.
 */
class MessageTransmitter {
    val outbox = ArrayList<SocketMessage>()

    fun send(message: SocketMessage) {
        outbox += message
    }
}
