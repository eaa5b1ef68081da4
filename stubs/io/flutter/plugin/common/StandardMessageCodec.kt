// Stand-in for Flutter's StandardMessageCodec: null, booleans, ints, longs, doubles, strings, bytes, lists and maps in its binary format.
package io.flutter.plugin.common

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

open class StandardMessageCodec : MessageCodec<Any?> {

    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val stream = ByteArrayOutputStream()
        writeValue(stream, message)
        return ByteBuffer.allocateDirect(stream.size()).order(ByteOrder.nativeOrder()).put(stream.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        message.order(ByteOrder.nativeOrder())
        val value = readValue(message)
        require(!message.hasRemaining()) { "Message corrupted" }
        return value
    }

    protected open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // Only these kinds are written here: BigInteger, CharSequence other than String and int,
        // long, float and double arrays throw, unlike Flutter, which encodes them.
        when (value) {
            null -> stream.write(NULL)
            true -> stream.write(TRUE)
            false -> stream.write(FALSE)
            is Int, is Short, is Byte -> {
                stream.write(INT)
                writeBytes(stream, ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt((value as Number).toInt()))
            }
            is Long -> {
                stream.write(LONG)
                writeBytes(stream, ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value))
            }
            is Float, is Double -> {
                stream.write(DOUBLE)
                while (stream.size() % 8 != 0) stream.write(0)
                writeBytes(stream, ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putDouble((value as Number).toDouble()))
            }
            is String -> writeBytes(stream, STRING, value.toByteArray())
            is ByteArray -> writeBytes(stream, BYTES, value)
            is List<*> -> {
                stream.write(LIST)
                writeSize(stream, value.size)
                value.forEach { writeValue(stream, it) }
            }
            is Map<*, *> -> {
                stream.write(MAP)
                writeSize(stream, value.size)
                value.forEach { (k, v) -> writeValue(stream, k); writeValue(stream, v) }
            }
            else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
        }
    }

    protected fun readValue(buffer: ByteBuffer): Any? {
        require(buffer.hasRemaining()) { "Message corrupted" }
        return readValueOfType(buffer.get(), buffer)
    }

    /**
     * Big integers and typed arrays are not read here and their bytes fail as corrupted, unlike
     * Flutter, which decodes them.
     */
    protected open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt()) {
        NULL -> null
        TRUE -> true
        FALSE -> false
        INT -> buffer.int
        LONG -> buffer.long
        DOUBLE -> {
            if (buffer.position() % 8 != 0) buffer.position(buffer.position() + 8 - buffer.position() % 8)
            buffer.double
        }
        STRING -> String(readBytes(buffer), Charsets.UTF_8)
        BYTES -> readBytes(buffer)
        LIST -> List(readSize(buffer)) { readValue(buffer) }
        MAP -> LinkedHashMap<Any?, Any?>().apply { repeat(readSize(buffer)) { put(readValue(buffer), readValue(buffer)) } }
        else -> throw IllegalArgumentException("Message corrupted")
    }

    private fun writeBytes(stream: ByteArrayOutputStream, buffer: ByteBuffer) = stream.write(buffer.array())

    private fun writeBytes(stream: ByteArrayOutputStream, type: Int, bytes: ByteArray) {
        stream.write(type)
        writeSize(stream, bytes.size)
        stream.write(bytes)
    }

    private fun writeSize(stream: ByteArrayOutputStream, size: Int) = when {
        size < 254 -> stream.write(size)
        size <= 0xffff -> {
            stream.write(254)
            writeBytes(stream, ByteBuffer.allocate(2).order(ByteOrder.nativeOrder()).putChar(size.toChar()))
        }
        else -> {
            stream.write(255)
            writeBytes(stream, ByteBuffer.allocate(4).order(ByteOrder.nativeOrder()).putInt(size))
        }
    }

    private fun readSize(buffer: ByteBuffer): Int = when (val size = buffer.get().toInt() and 0xff) {
        254 -> buffer.char.code
        255 -> buffer.int
        else -> size
    }

    private fun readBytes(buffer: ByteBuffer) = ByteArray(readSize(buffer)).also { buffer.get(it) }

    private companion object {
        const val NULL = 0
        const val TRUE = 1
        const val FALSE = 2
        const val INT = 3
        const val LONG = 4
        const val DOUBLE = 6
        const val STRING = 7
        const val BYTES = 8
        const val LIST = 12
        const val MAP = 13
    }
}
