// Stand-in for the library holder of a running animator.
package app.bridge

import android.animation.Animator

class AnimationHolder {
    @JvmField
    var animator: Animator? = null
}
