// Stand-in for androidx's SpecialEffectsController.Operation: its final state and fragment; completeEffect ends one of its special effects; State is the state a fragment's view ends in.
package androidx.fragment.app

class SpecialEffectsController {
    class Operation(@JvmField val finalState: State, @JvmField val fragment: Fragment) {
        @JvmField val effects = ArrayList<DefaultSpecialEffectsController.AnimationEffect>()

        /** The special effect has ended. */
        fun completeEffect(effect: DefaultSpecialEffectsController.AnimationEffect) = effects.remove(effect)

        enum class State { REMOVED, VISIBLE, GONE, INVISIBLE }
    }
}
