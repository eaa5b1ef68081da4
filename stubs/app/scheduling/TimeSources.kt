// Stand-in for datatransport's clocks: the wall clock.
package app.scheduling

import timing.TimeSource

object TimeSources {
    @JvmField val DEFAULT = object : TimeSource {
        override fun now() = System.currentTimeMillis()
    }
}
