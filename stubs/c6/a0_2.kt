// Stand-in for Firebase Sessions' activity callbacks: a foreground seen before binding (b), the lifecycle client (c).
package c6

object a0_2 {
    @JvmField var b = false
    @JvmField var c: l1.e_2? = null
}
