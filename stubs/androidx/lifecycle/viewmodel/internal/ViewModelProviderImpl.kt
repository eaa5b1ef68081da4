// Stand-in for lifecycle's ViewModelProviderImpl: getViewModel gets the store's view model of a key, made by the factory when missing.
package androidx.lifecycle.viewmodel.internal

import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import kotlin.reflect.KClass

class ViewModelProviderImpl(store: Any?, factory: Any?, extras: Any?) {
    @Suppress("UNCHECKED_CAST")
    private val store = store as MutableMap<String, Any?>
    private val factory = factory as c0_2

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: KClass<*>, key: String): Any? =
        store.computeIfAbsent(key) { factory.a(modelClass.java as Class<Z_2?>) }
}
