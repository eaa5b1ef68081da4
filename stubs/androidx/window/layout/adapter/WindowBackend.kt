// Stand-in for androidx.window's window backend on a device without folds: each listener gets the display features (none) at once.
package androidx.window.layout.adapter

import android.app.Activity
import java.util.concurrent.Executor
import java.util.function.Consumer

class WindowBackend {
    @JvmField val listeners = LinkedHashMap<Consumer<Any?>, Activity>()

    @Synchronized
    fun registerLayoutChangeCallback(activity: Activity, executor: Executor, callback: Consumer<Any?>) {
        listeners[callback] = activity
        executor.execute { callback.accept(emptyList<Any>()) }
    }

    @Synchronized
    fun unregisterLayoutChangeCallback(callback: Consumer<Any?>) {
        listeners.remove(callback)
    }
}
