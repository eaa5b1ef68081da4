package com.fensanix.sdk.socket

import app.support.NotificationParams
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.squareup.moshi.Moshi

/**
 * Parses the socket's messages and holds their handlers by type, with [fallbackHandler] for the
 * rest; [masker] logs only a part of a text.
 */
class SocketMessageHandler(
    val parser: Moshi,
    val handlers: Map<String, Handler> = emptyMap(),
    val fallbackHandler: Handler = Handler {},
    val masker: MessageMasker = MessageMasker(NotificationParams(parser)::serializeMessage)
) {
    fun interface Handler {
        fun handle(message: SocketMessage)
    }
}
