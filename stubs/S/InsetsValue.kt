// Stand-in for androidx.core's Insets: left a, top b, right c, bottom d.
package S

data class InsetsValue(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
