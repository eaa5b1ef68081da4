// Stand-in for androidx's SpecialEffectsController.Operation: final state (a) and fragment (c).
package androidx.fragment.app

class e0_2(@JvmField val a: h0_2, @JvmField val c: Fragment)
