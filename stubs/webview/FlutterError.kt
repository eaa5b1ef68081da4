// Stand-in for the webview plugin's FlutterError: the error a channel call replies with.
package webview

class FlutterError(@JvmField val code: String, @JvmField val errorMessage: String?, @JvmField val details: Any?) : Throwable(errorMessage)
