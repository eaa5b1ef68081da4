// Stand-in for an outside event dispatcher interface.
package O0

interface p_2 {
    fun b(listener: o_2, event: q_2, isPrefetch: Boolean)
}
