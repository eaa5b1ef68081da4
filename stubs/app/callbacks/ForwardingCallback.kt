// Stand-in for emoji2's init callback that forwards to its owner.
package app.callbacks

class ForwardingCallback(@JvmField val kind: Int, @JvmField val owner: Any)
