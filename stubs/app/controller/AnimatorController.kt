// Stand-in for the library controller of a looping animator: reset() rewinds its state before each restart.
package app.controller

import android.animation.Animator

abstract class AnimatorController(@JvmField val animator: Animator) {
    abstract fun reset()
}
