// Stand-in for the webview plugin's proxy APIs of WebViewClient, JavaScriptChannel and WebStorage, one type here: their pigeonRegistrar.
package io.flutter.plugins.webviewflutter

open class ApiBinding(@JvmField val pigeonRegistrar: AndroidWebkitLibraryPigeonProxyApiRegistrar)
