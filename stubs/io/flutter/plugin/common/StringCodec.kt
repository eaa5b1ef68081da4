// Stand-in for Flutter's StringCodec: a message is UTF-8 text.
package io.flutter.plugin.common

import java.nio.ByteBuffer

class StringCodec private constructor() : MessageCodec<String> {
    /**
     * The bytes are wrapped with position zero, unlike Flutter, which leaves its direct buffer
     * positioned after them.
     */
    override fun encodeMessage(message: String?): ByteBuffer? = message?.let { ByteBuffer.wrap(it.toByteArray(Charsets.UTF_8)) }

    override fun decodeMessage(message: ByteBuffer?): String? = message?.let { Charsets.UTF_8.decode(it).toString() }

    companion object {
        @JvmField val INSTANCE = StringCodec()
    }
}
