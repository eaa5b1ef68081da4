package com.fensanix.sdk.model.pojo.message

/**
 * A message this client writes: its socket type and its text, or the address of its file.
 */
data class ClientMessage(val type: String, val text: String) {
    companion object {
        fun createText(text: String) = ClientMessage("text/plain", text)

        fun createFile(type: String, url: String) = ClientMessage(type, url)
    }
}
