// Stand-in for Firebase's component container, as the webview code names it.
package app.task

typealias TaskSource = s5.s_2
