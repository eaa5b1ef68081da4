// Stand-in for the webview plugin's Pigeon registrar: its instance manager, messenger and codec (an instance goes as 128 and its identifier).
package pigeon

import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import messaging.BinaryMessenger
import messaging.DartMessenger
import messaging.MessageCodec
import messaging.StandardMessageCodec
import webview.InstanceRegistry

class PigeonRegistrar(@JvmField val instanceManager: Any = InstanceRegistry(), @JvmField val messenger: BinaryMessenger = DartMessenger()) {
    fun getCodec(): MessageCodec<Any?> = object : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) = try {
            super.writeValue(stream, value)
        } catch (e: IllegalArgumentException) {
            stream.write(128)
            super.writeValue(stream, (instanceManager as InstanceRegistry).identifierOf(value!!))
        }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = if (type.toInt() and 0xff == 128) {
            (instanceManager as InstanceRegistry).getInstance((readValue(buffer) as Number).toLong())
        } else {
            super.readValueOfType(type, buffer)
        }
    }
}
