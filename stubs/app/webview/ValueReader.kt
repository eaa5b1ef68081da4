// Stand-in for Firebase's ComponentFactory, as the webview code names it.
package app.webview

typealias ValueReader = com.google.firebase.components.ComponentFactory
