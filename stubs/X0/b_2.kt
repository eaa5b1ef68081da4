// Stand-in for androidx.window's WindowInfoTrackerImpl: its window backend (b).
package X0

class b_2(@JvmField val b: Y0.a_2)
