// Stand-in for a fragment manager's menu provider: when the menu closes, its fragment manager tells its fragments.
package androidx.fragment.app

class FragmentManagerMenuProvider(@JvmField val fragmentManager: FragmentManager)
