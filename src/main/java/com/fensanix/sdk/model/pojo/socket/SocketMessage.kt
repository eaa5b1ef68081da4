package com.fensanix.sdk.model.pojo.socket

import com.fensanix.sdk.model.pojo.message.ClientMessage

/**
 * A message on the chat's socket: its type, its data and the id it refers to.
 */
data class SocketMessage(val type: String, val data: String?, val id: String? = null) {
    companion object {
        fun clientMessage(message: ClientMessage) = SocketMessage(message.type, message.text)

        fun readReceipt(id: Long) = SocketMessage("atom/message.ack", null, id.toString())

        fun contactInfo(contactInfo: String) = SocketMessage("atom/user.contacts", contactInfo)
    }
}
