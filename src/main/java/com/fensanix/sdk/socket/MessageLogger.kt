package com.fensanix.sdk.socket

/**
 * Keeps the socket's traffic, one line a frame.
 */
class MessageLogger {
    val lines: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())

    fun logPong(text: String) = lines.add("pong $text")

    fun logMessage(text: String) = lines.add("message $text")

    fun logClose(code: Int, reason: String) = lines.add("close $code $reason")
}
