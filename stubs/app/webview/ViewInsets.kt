// Stand-in for androidx.core's WindowInsetsCompat, as the webview plugin names it.
package app.webview

typealias ViewInsets = androidx.core.view.WindowInsetsCompat
