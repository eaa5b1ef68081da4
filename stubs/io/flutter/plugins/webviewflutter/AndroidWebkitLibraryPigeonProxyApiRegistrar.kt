// Stand-in for the webview plugin's AndroidWebkitLibraryPigeonProxyApiRegistrar: its instance manager, messenger and codec (an instance goes as 128 and its identifier, announced to Dart by pigeon_newInstance the first time; an SSL error kind comes as 129 and its index), and the host API handlers it sets up.
package io.flutter.plugins.webviewflutter

import android.os.Message
import android.util.Log
import android.webkit.ClientCertRequest
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import app.bridge.DispatchCallback
import io.flutter.plugin.common.BasicMessageChannel
import app.webview.WebViewMessageHandler
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.security.cert.Certificate
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.embedding.engine.dart.DartMessenger
import io.flutter.plugin.common.MessageCodec
import io.flutter.plugin.common.StandardMessageCodec

class AndroidWebkitLibraryPigeonProxyApiRegistrar(
    @JvmField val instanceManager: AndroidWebkitLibraryPigeonInstanceManager = AndroidWebkitLibraryPigeonInstanceManager(),
    @JvmField val binaryMessenger: BinaryMessenger = DartMessenger()
) {
    fun getCodec(): MessageCodec<Any?> = object : StandardMessageCodec() {
        override fun writeValue(stream: ByteArrayOutputStream, value: Any?) = try {
            super.writeValue(stream, value)
        } catch (e: IllegalArgumentException) {
            val type = NEW_INSTANCE_KINDS.entries.firstOrNull { it.key.isInstance(value) }
            if (type != null && !instanceManager.containsInstance(value!!)) {
                BasicMessageChannel(binaryMessenger, "$PREFIX${type.value.first}.pigeon_newInstance", this, null)
                    .send(listOf(instanceManager.identifierOf(value)), WebViewMessageHandler(type.value.second, ::logFailure))
            }
            stream.write(128)
            // A value of a kind missing from the table is also written as an instance under a new
            // identifier, with no announcement, unlike the plugin, which throws for an unsupported
            // value.
            super.writeValue(stream, instanceManager.identifierOf(value!!))
        }

        override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt() and 0xff) {
            128 -> instanceManager.getInstance((readValue(buffer) as Number).toLong())
            129 -> SslErrorType.values()[(readValue(buffer) as Number).toInt()]
            else -> super.readValueOfType(type, buffer)
        }
    }

    /** Registers the host API calls that Dart makes on instances it was sent, and those that make instances. */
    fun setUp() {
        listOf("AndroidMessage.sendToTarget" to 22, "Certificate.getEncoded" to 24, "CustomViewCallback.onCustomViewHidden" to 0)
            .forEach { (method, kind) -> BasicMessageChannel(binaryMessenger, PREFIX + method, getCodec(), null).setMessageHandler(WebViewMessageHandler(kind)) }
        val api = ApiBinding(this)
        listOf(
            "WebViewClient.pigeon_defaultConstructor" to DispatchCallback(16, api), "JavaScriptChannel.pigeon_defaultConstructor" to DispatchCallback(17, api),
            "SslError.hasError" to DispatchCallback(18, null), "WebStorage.instance" to DispatchCallback(19, api),
            "WebChromeClient.pigeon_defaultConstructor" to DispatchCallback(20, WebChromeClientProxyApi(this))
        ).forEach { (method, handler) -> BasicMessageChannel(binaryMessenger, PREFIX + method, getCodec(), null).setMessageHandler(handler) }
    }

    private fun logFailure(result: Any?) = (result as Result<*>).exceptionOrNull()?.let { Log.e("PigeonRegistrar", "pigeon_newInstance failed", it) }

    private companion object {
        const val PREFIX = "dev.flutter.pigeon.webview_flutter_android."
        val NEW_INSTANCE_KINDS = mapOf(
            Message::class.java to ("AndroidMessage" to 21), Certificate::class.java to ("Certificate" to 23),
            ClientCertRequest::class.java to ("ClientCertRequest" to 25), ConsoleMessage::class.java to ("ConsoleMessage" to 26),
            CookieManager::class.java to ("CookieManager" to 27), WebChromeClient.CustomViewCallback::class.java to ("CustomViewCallback" to 28)
        )
    }
}
