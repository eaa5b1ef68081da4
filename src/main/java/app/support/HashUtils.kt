package app.support

import io.flutter.plugins.webviewflutter.FlutterError

object HashUtils {
    /** The error of a channel that gave no reply; [value] must not be null ([name] names it). */
    @JvmStatic
    fun channelError(value: Any?, name: String, code: String, message: String, details: String?): FlutterError {
        checkNotNull(value) { "$name must not be null" }
        return FlutterError(code, message, details)
    }
}
