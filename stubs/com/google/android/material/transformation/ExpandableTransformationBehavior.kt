// Stand-in for Material's ExpandableTransformationBehavior: its running animator set field.
package com.google.android.material.transformation

import android.animation.AnimatorSet

class ExpandableTransformationBehavior {
    @JvmField
    var currentAnimation: AnimatorSet? = null
}
