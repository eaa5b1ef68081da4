// Stand-in for Flutter's MethodChannel: a call ([method, arguments]) goes to the handler set for the channel, which answers through its Result; its MethodCallHandler and Result.
package io.flutter.plugin.common

import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import java.nio.ByteBuffer

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    private val codec = StandardMessageCodec()

    fun invokeMethod(method: String, arguments: Any?, callback: Result?) {
        // The callback is never called and the reply is not read, unlike Flutter, which hands the
        // decoded result or error to it.
        messenger.send(name, codec.encodeMessage(listOf(method, arguments)), null)
    }

    fun setMethodCallHandler(handler: MethodCallHandler?) {
        messenger.setMessageHandler(name, handler?.let {
            BinaryMessageHandler { message: ByteBuffer, reply ->
                val call = codec.decodeMessage(message) as List<*>
                it.onMethodCall(MethodCall(call[0] as String, call[1]), object : Result {
                    override fun success(result: Any?) = reply.reply(codec.encodeMessage(listOf(result)))

                    override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) =
                        reply.reply(codec.encodeMessage(listOf(errorCode, errorMessage, errorDetails)))
                })
            }
        })
    }

    interface MethodCallHandler {
        fun onMethodCall(call: MethodCall, result: Result)
    }

    interface Result {
        fun success(result: Any?)

        fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
    }
}
