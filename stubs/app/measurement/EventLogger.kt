// Stand-in for the measurement library's event logger: the events logged, as "origin name bundle".
package app.measurement

import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

class EventLogger {
    @JvmField val events: MutableList<String> = CopyOnWriteArrayList()

    fun logEventNow(origin: String, name: String, bundle: Bundle?, fromApp: Boolean, fromClient: Boolean, timeMs: Long) {
        events += "$origin $name $bundle"
    }
}
