/*
 * Encodes and decodes plugin messages by adding three tagged types to Flutter's standard codec.
 * Each custom value is written as its tag byte followed by its payload through writeValue, so
 * nested values follow the same rules. Reading reverses that order.
 */
package app.analytics

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import io.flutter.plugin.common.StandardMessageCodec
import sylanex.pigeon.FetchErrorPigeon
import sylanex.pigeon.SylanexError
import sylanex.pigeon.SylanexSettingsPigeon

/**
 * A plugin's message codec, by [kind]; kind 2 is the remote-config plugin's: its error kinds,
 * settings and fetch errors, and ints read as longs, as kind 0, the analytics plugin's, reads them.
 */
class ObjectFactory(private val kind: Int) : StandardMessageCodec() {

    /**
     * The byte is read unsigned, so a tag of 0x81 gives 129. Kind 0 with type 3 keeps 3. Every
     * other kind maps to -1 and falls to the standard codec.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (if (kind == 2 || kind == 0 && type.toInt() == 3) type.toInt() and 0xff else -1) {
        3 -> (super.readValueOfType(type, buffer) as Int).toLong()
        129 -> SylanexError.values()[(readValue(buffer) as Number).toInt()]
        130 -> (readValue(buffer) as List<*>).let { SylanexSettingsPigeon(it[0] as String, it[1] as String) }
        131 -> (readValue(buffer) as List<*>).let { FetchErrorPigeon(it[0] as String?, it[1] as SylanexError) }
        else -> super.readValueOfType(type, buffer)
    }

    /**
     * Writing ignores kind, so every kind emits these three tags.
     */
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is SylanexError -> write(stream, 129, value.ordinal)
            is SylanexSettingsPigeon -> write(stream, 130, listOf(value.clientId, value.url))
            is FetchErrorPigeon -> write(stream, 131, listOf(value.message, value.error))
            else -> super.writeValue(stream, value)
        }
    }

    private fun write(stream: ByteArrayOutputStream, type: Int, value: Any) {
        stream.write(type)
        writeValue(stream, value)
    }
}
