// Stand-in for the webview plugin's proxy API of a client type.
package io.flutter.plugins.webviewflutter

open class ApiBinding(@JvmField val registrar: AndroidWebkitLibraryPigeonProxyApiRegistrar)
