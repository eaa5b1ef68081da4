// Stand-in for the webview plugin's error, as the webview code names it.
package app.errors

typealias FlutterError = webview.PluginError
