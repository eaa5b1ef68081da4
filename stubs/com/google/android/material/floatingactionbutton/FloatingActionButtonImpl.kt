// Stand-in for Material's FloatingActionButtonImpl: its view, animation state and running animator.
package com.google.android.material.floatingactionbutton

import android.animation.Animator
import com.google.android.material.internal.VisibilityAwareImageButton

class FloatingActionButtonImpl(@JvmField val view: VisibilityAwareImageButton) {
    @JvmField
    var animState = 0

    @JvmField
    var currentAnimator: Animator? = null
}
