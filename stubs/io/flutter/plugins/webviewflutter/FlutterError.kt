// Stand-in for the webview plugin's FlutterError: the error a channel call replies with.
package io.flutter.plugins.webviewflutter

class FlutterError(@JvmField val code: String, override val message: String?, @JvmField val details: Any?) : Throwable()
