// Stand-in for datatransport's runtime holder in its wiring: the transport provider.
package app.core

class SharedCallback(@JvmField val kind: Int, @JvmField val provider: Any)
