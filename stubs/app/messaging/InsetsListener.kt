// Stand-in for androidx.core's OnApplyWindowInsetsListener, as the webview plugin names it.
package app.messaging

typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
