// Stand-in for androidx's FragmentTransaction: the fragments added are shown when it is committed.
package androidx.fragment.app

class FragmentTransaction(private val manager: FragmentManager) {
    private val added = ArrayList<Pair<Int, Fragment>>()

    fun add(containerViewId: Int, fragment: Fragment): FragmentTransaction = apply { added += containerViewId to fragment }

    fun commit(): Int {
        added.forEach { (id, fragment) -> manager.add(id, fragment) }
        return 0
    }
}
