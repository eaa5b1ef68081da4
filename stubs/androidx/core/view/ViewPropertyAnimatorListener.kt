// Stand-in for androidx.core's ViewPropertyAnimatorListener.
package androidx.core.view

interface ViewPropertyAnimatorListener {
    fun onAnimationStart()

    fun onAnimationEnd()

    fun onAnimationCancel()
}
