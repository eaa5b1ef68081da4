// Stand-in for the webview plugin's result callback.
package callbacks

import result.Outcome

fun interface ResultCallback {
    fun invoke(result: Outcome)
}
