/*
 * Handles several Flutter message-channel roles in one class, with the constructor's kind choosing
 * the branch. As a Reply, kinds 21, 23, 25, 26, 27 and any other value each check the answer to a
 * pigeon_newInstance call on their own channel, then hand a Result to the function held in extra.
 * As a MessageHandler, kind 22 sends an android.os.Message to its target, kind 24 returns a
 * certificate's encoded bytes, and any other value calls onCustomViewHidden. The class also turns
 * window insets into view margins and passes Firebase component creation to
 * FirebaseInstallationsRegistrar.
 */
package app.webview

import android.content.res.Configuration
import android.util.Log
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.webviewflutter.FlutterError
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.support.HashUtils
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory

// Four listener interfaces implemented by one class; `kind` selects the channel the message callbacks serve.
class WebViewMessageHandler(@JvmField val kind: Int, @JvmField val extra: Any? = null) : BasicMessageChannel.Reply<Any?>, ComponentFactory, OnApplyWindowInsetsListener, BasicMessageChannel.MessageHandler<Any?> {

    /**
     * A list reply from the pigeon_newInstance call means the call went through; more than one
     * element is read as error code, message and details, and a shorter list such as [null] is
     * success. The result goes to the callback in extra.
     */
    override fun reply(reply: Any?) {
        // The branches differ only in the channel name used for the connection error. Any kind not
        // listed falls to the CustomViewCallback channel name.
        when (kind) {
            21 -> {
                val pigeonChannel = "dev.flutter.pigeon.webview_flutter_android.AndroidMessage.pigeon_newInstance"
                // A reply that is not a list, including null, is treated as a lost connection. The
                // failure is then built from a channel-error code and a message naming the
                // channel.
                if (reply is List<*>) {
                    if (reply.size > 1)
                        // Error lists are read by position: code at 0, message at 1 and details at
                        // 2. Code and message are cast to String, and details may be null.
                        return done(Result.failure<Any?>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?)))
                } else {
                    return done(Result.failure<Any?>(HashUtils.channelError(pigeonChannel, "channelName", "channel-error", "Unable to establish connection on channel: '$pigeonChannel'.", "")))
                }
            }
            23 -> {
                val pigeonChannel = "dev.flutter.pigeon.webview_flutter_android.Certificate.pigeon_newInstance"
                if (reply is List<*>) {
                    if (reply.size > 1)
                        return done(Result.failure<Any?>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?)))
                } else {
                    return done(Result.failure<Any?>(HashUtils.channelError(pigeonChannel, "channelName", "channel-error", "Unable to establish connection on channel: '$pigeonChannel'.", "")))
                }
            }
            25 -> {
                val pigeonChannel = "dev.flutter.pigeon.webview_flutter_android.ClientCertRequest.pigeon_newInstance"
                if (reply is List<*>) {
                    if (reply.size > 1)
                        return done(Result.failure<Any?>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?)))
                } else {
                    return done(Result.failure<Any?>(HashUtils.channelError(pigeonChannel, "channelName", "channel-error", "Unable to establish connection on channel: '$pigeonChannel'.", "")))
                }
            }
            26 -> {
                val pigeonChannel = "dev.flutter.pigeon.webview_flutter_android.ConsoleMessage.pigeon_newInstance"
                if (reply is List<*>) {
                    if (reply.size > 1)
                        return done(Result.failure<Any?>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?)))
                } else {
                    return done(Result.failure<Any?>(HashUtils.channelError(pigeonChannel, "channelName", "channel-error", "Unable to establish connection on channel: '$pigeonChannel'.", "")))
                }
            }
            27 -> {
                val pigeonChannel = "dev.flutter.pigeon.webview_flutter_android.CookieManager.pigeon_newInstance"
                if (reply is List<*>) {
                    if (reply.size > 1)
                        return done(Result.failure<Any?>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?)))
                } else {
                    return done(Result.failure<Any?>(HashUtils.channelError(pigeonChannel, "channelName", "channel-error", "Unable to establish connection on channel: '$pigeonChannel'.", "")))
                }
            }
            else -> {
                val pigeonChannel = "dev.flutter.pigeon.webview_flutter_android.CustomViewCallback.pigeon_newInstance"
                if (reply is List<*>) {
                    if (reply.size > 1)
                        return done(Result.failure<Any?>(FlutterError(reply[0] as String, reply[1] as String, reply[2] as String?)))
                } else {
                    return done(Result.failure<Any?>(HashUtils.channelError(pigeonChannel, "channelName", "channel-error", "Unable to establish connection on channel: '$pigeonChannel'.", "")))
                }
            }
        }
        // Reached only for a list of at most one element, so an empty list also counts as success.
        done(Result.success(Unit))
    }
    /**
     * extra is cast to a nullable one-argument function. When extra is null, as with the default,
     * the result is silently dropped.
     */
    @Suppress("UNCHECKED_CAST")
    private fun done(result: Any) {
        (extra as ((Any?) -> Any?)?)?.invoke(result)
    }
    /**
     * Each branch casts position 0 of the incoming list to its target type before the try. It then
     * answers through reply with [null] or [value] on success, or with a three-element error list
     * when the call throws.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) = when (kind) {
        22 -> {
            val args = message as List<Any?>
            val instanceArg = args[0] as android.os.Message
            var wrapped: List<Any?>
            try {
                instanceArg.sendToTarget()
                wrapped = listOf(null)
            } catch (exception: Throwable) {
                // A FlutterError keeps its own code, message and details. Any other Throwable
                // becomes its simple class name, its toString(), and its cause joined with the
                // stack trace. This is the same three-slot shape that reply() reads.
                wrapped = if (exception is FlutterError) {
                    listOf(exception.code, exception.message, exception.details)
                } else {
                    listOf(exception.javaClass.simpleName, exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
            }
            reply.reply(wrapped)
        }
        24 -> {
            val args = message as List<Any?>
            val instanceArg = args[0] as java.security.cert.Certificate
            var wrapped: List<Any?>
            try {
                // The inner catch rewraps CertificateEncodingException as RuntimeException. The
                // outer catch then reports it with RuntimeException as the code and the original
                // exception shown as its cause.
                wrapped = try {
                    listOf(instanceArg.encoded)
                } catch (e: java.security.cert.CertificateEncodingException) {
                    throw RuntimeException(e)
                }
            } catch (exception: Throwable) {
                wrapped = if (exception is FlutterError) {
                    listOf(exception.code, exception.message, exception.details)
                } else {
                    listOf(exception.javaClass.simpleName, exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
            }
            reply.reply(wrapped)
        }
        else -> {
            val args = message as List<Any?>
            val instanceArg = args[0] as android.webkit.WebChromeClient.CustomViewCallback
            var wrapped: List<Any?>
            try {
                // Success is signalled by [null], since onCustomViewHidden returns nothing.
                instanceArg.onCustomViewHidden()
                wrapped = listOf(null)
            } catch (exception: Throwable) {
                wrapped = if (exception is FlutterError) {
                    listOf(exception.code, exception.message, exception.details)
                } else {
                    listOf(exception.javaClass.simpleName, exception.toString(),
                        "Cause: " + exception.cause + ", Stacktrace: " + Log.getStackTraceString(exception))
                }
            }
            reply.reply(wrapped)
        }
    }
    /**
     * Passes the container straight to FirebaseInstallationsRegistrar.a and returns whatever that
     * builds.
     */
    override fun create(container: ComponentContainer) = com.google.firebase.installations.FirebaseInstallationsRegistrar.a(container)
    /**
     * Copies each side of the system insets into the matching margin. For example, a top inset of
     * 48 px sets topMargin to 48. Reassigning layoutParams makes the view lay out again with the
     * new margins. Returning CONSUMED marks the insets as used up by this view.
     */
    override fun onApplyWindowInsets(view: android.view.View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // combined inset type mask
        val systemInsets = insets.getInsets(519)
        val params = view.layoutParams as android.view.ViewGroup.MarginLayoutParams
        params.leftMargin = systemInsets.left
        params.topMargin = systemInsets.top
        params.rightMargin = systemInsets.right
        params.bottomMargin = systemInsets.bottom
        view.layoutParams = params
        return WindowInsetsCompat.CONSUMED
    }
    /**
     * Static helpers over platform values. One reads the configuration's font weight adjustment,
     * one returns the platform's consumed-insets constant, and one casts to WindowInsetsAnimation,
     * passing null through and throwing ClassCastException for any other type.
     */
    companion object {
        @JvmStatic
        fun getFontWeightAdjustment(configuration: Configuration): Int = configuration.fontWeightAdjustment
        @JvmStatic
        fun consumedInsets(): WindowInsets = WindowInsets.CONSUMED
        @JvmStatic
        fun toWindowInsetsAnimation(insetsAnim: Any?): WindowInsetsAnimation? = insetsAnim as WindowInsetsAnimation?
    }
}
