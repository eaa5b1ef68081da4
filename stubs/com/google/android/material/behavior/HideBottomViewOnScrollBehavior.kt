// Stand-in for Material's HideBottomViewOnScrollBehavior: its running animator field.
package com.google.android.material.behavior

import android.view.ViewPropertyAnimator

class HideBottomViewOnScrollBehavior {
    @JvmField
    var currentAnimator: ViewPropertyAnimator? = null
}
