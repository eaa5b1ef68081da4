// Stand-in for Firebase's ComponentContainer, as the webview code names it.
package app.task

typealias TaskSource = com.google.firebase.components.ComponentContainer
