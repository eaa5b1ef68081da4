// Stand-in for androidx.core's ViewPropertyAnimatorListener.
package app.webview

interface ViewCallbacks {
    fun onAnimationStarted()

    fun onAnimationEnded()

    fun onAnimationCanceled()
}
