// Stand-in for the webview plugin's JavaScriptChannel.
package io.flutter.plugins.webviewflutter

class JavaScriptChannel(@JvmField val javaScriptChannelName: String, @JvmField val api: ApiBinding)
