// Stand-in for datatransport's clocks: the wall clock.
package app.scheduling

import com.google.android.datatransport.runtime.time.Clock

object TimeSources {
    @JvmField val DEFAULT = object : Clock {
        override fun getTime() = System.currentTimeMillis()
    }
}
