// Stand-in for androidx.window's window backend on a device without folds: each listener gets the display features (none) at once.
package Y0

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

class a_2 {
    @JvmField val listeners = LinkedHashMap<Consumer<Any?>, Activity>()

    @Synchronized
    fun b(activity: Activity, executor: Executor, listener: Consumer<Any?>) {
        listeners[listener] = activity
        executor.execute { listener.accept(emptyList<Any>()) }
    }

    @Synchronized
    fun c(listener: Consumer<Any?>) {
        listeners.remove(listener)
    }
}
