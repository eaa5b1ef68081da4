package proto

import java.io.InputStream

// Stand-in for protobuf's AbstractParser as kotlin-reflect ships it.
abstract class BaseMessageParser : MessageParser {
    fun parseFrom(input: InputStream, registry: Any?): Any? = parsePartialFrom(input.readBytes(), registry)

    protected abstract fun parsePartialFrom(bytes: ByteArray, registry: Any?): Any?
}
