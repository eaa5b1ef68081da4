// Stand-in for an outside listener type the merged helper is registered as.
package app.webview

interface WebViewListener
