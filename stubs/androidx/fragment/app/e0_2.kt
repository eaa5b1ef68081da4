// Stand-in for androidx's SpecialEffectsController.Operation: final state (a) and fragment (c); c(effect) ends one of its special effects.
package androidx.fragment.app

class e0_2(@JvmField val a: h0_2, @JvmField val c: Fragment) {
    @JvmField val effects = ArrayList<e_2>()

    /** The special effect has ended. */
    fun c(effect: e_2) = effects.remove(effect)
}
