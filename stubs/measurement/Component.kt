// Stand-in for Play services measurement's component: initialized, then prepared.
package measurement

open class Component {
    @JvmField var initialized = false
    @JvmField var prepared = false

    fun prepare() {
        prepared = true
    }
}
