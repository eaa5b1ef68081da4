// Stand-in for the Flutter engine's method channel: a call ([method, arguments]) goes to the handler set for the channel, which answers through its result.
package messaging

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import io.flutter.plugin.common.StandardMessageCodec
import java.nio.ByteBuffer

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    private val codec = StandardMessageCodec()

    fun invokeMethod(method: String, arguments: Any?, callback: CallResult?) {
        messenger.send(name, codec.encodeMessage(listOf(method, arguments)), null)
    }

    fun setMethodCallHandler(handler: CallHandler?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessageHandler { message: ByteBuffer, reply ->
                val call = codec.decodeMessage(message) as List<*>
                it.onMethodCall(CallRequest(call[0] as String, call[1]), object : channel.ChannelResult {
                    override fun success(result: Any?) = reply.reply(codec.encodeMessage(listOf(result)))
                })
            }
        })
    }
}
