package app.webview

/** The reply to a WebView client call on its channel: its result goes to the callback. */
typealias ReplyHandler = WebViewMessageHandler
