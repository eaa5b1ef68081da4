// Stand-in for androidx's SpecialEffectsController.Operation.State.
package androidx.fragment.app

enum class h0_2 { REMOVED, VISIBLE, GONE, INVISIBLE }
