package com.fensanix.sdk.socket

import com.fensanix.sdk.model.pojo.socket.SocketMessage

/**
 * The message to log with only [range] of its [text]; null logs it whole.
 */
fun interface MessageMasker {
    fun mask(message: SocketMessage, text: String, range: IntRange): String?
}
