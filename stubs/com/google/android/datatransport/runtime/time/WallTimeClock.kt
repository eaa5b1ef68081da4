// Stand-in for datatransport's WallTimeClock: the wall clock.
package com.google.android.datatransport.runtime.time

class WallTimeClock : Clock {
    override fun getTime() = System.currentTimeMillis()
}
