// Stand-in for a fragment manager's menu provider: a.t() tells its fragments that the menu closed.
package androidx.fragment.app

class J_2(@JvmField val a: Host) {
    class Host {
        @JvmField var menusClosed = 0

        fun t() {
            menusClosed++
        }
    }
}
