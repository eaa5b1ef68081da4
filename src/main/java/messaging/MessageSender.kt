package messaging

import com.fensanix.sdk.model.pojo.message.ClientMessage

/** Sends a client's message. */
fun interface MessageSender {
    fun send(message: ClientMessage)
}
