// Stand-in for androidx.core's WindowInsetsCompat over the platform insets; b is CONSUMED.
package S

class w0_2(@JvmField val a: WindowInsetsImpl) {
    companion object {
        @JvmField val b = w0_2(WindowInsetsImpl(null))
    }
}
