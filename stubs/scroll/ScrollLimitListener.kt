// Stand-in for an outside scroll listener.
package scroll

interface ScrollLimitListener {
    fun onScrollLimit(i: Int, i1: Int, i2: Int, z: Boolean)

    fun onScrollProgress(i: Int, i1: Int, i2: Int, i3: Int)
}
