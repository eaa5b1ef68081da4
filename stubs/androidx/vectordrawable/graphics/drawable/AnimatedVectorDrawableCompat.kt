// Stand-in for AnimatedVectorDrawableCompat's callback list (mAnimationCallbacks): the Animatable2Compat.AnimationCallbacks told when its animation starts and ends.
package androidx.vectordrawable.graphics.drawable

class AnimatedVectorDrawableCompat {
    @JvmField
    val mAnimationCallbacks = ArrayList<Animatable2Compat.AnimationCallback>()
}

interface Animatable2Compat {
    interface AnimationCallback {
        fun onAnimationStart(drawable: AnimatedVectorDrawableCompat)

        fun onAnimationEnd(drawable: AnimatedVectorDrawableCompat)
    }
}
