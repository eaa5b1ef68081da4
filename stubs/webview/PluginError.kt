// Stand-in for the webview plugin's error.
package webview

class PluginError(@JvmField val code: String, @JvmField val errorMessage: String?, @JvmField val details: Any?) : Throwable(errorMessage)
