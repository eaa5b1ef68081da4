// Stand-in for Firebase's component factory, as the webview code names it.
package app.webview

import app.task.TaskSource

interface ValueReader {
    fun readValue(container: TaskSource): Any?
}
