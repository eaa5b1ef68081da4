// Stand-in for PLogger's log entry.
package s9

class b_2(@JvmField val tag: String, @JvmField val message: String, @JvmField val level: Int)
