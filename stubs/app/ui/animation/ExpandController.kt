// Stand-in for Material's floating action button animation state: its listener, state and running animator.
package app.ui.animation

import android.animation.Animator

class ExpandController(@JvmField val stateListener: StateListener) {
    @JvmField
    var animationState = 0

    @JvmField
    var currentAnimator: Animator? = null

    fun interface StateListener {
        fun onStateChanged(visibility: Int, fromUser: Boolean)
    }
}
