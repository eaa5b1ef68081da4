// Stand-in for androidx's DefaultSpecialEffectsController.AnimationEffect: its animation info, whose operation it belongs to.
package androidx.fragment.app

class DefaultSpecialEffectsController {
    class AnimationEffect(@JvmField val animationInfo: AnimationInfo)

    class AnimationInfo(@JvmField val operation: Any)
}
