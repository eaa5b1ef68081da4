// Stand-in for lifecycle's ViewModelProviderImpl: getViewModel gets the store's view model of a key, made by the factory when missing.
package androidx.lifecycle.viewmodel.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

class ViewModelProviderImpl(store: Any?, factory: Any?, extras: Any?) {
    @Suppress("UNCHECKED_CAST")
    private val store = store as MutableMap<String, Any?>
    private val factory = factory as ViewModelProvider.Factory

    @Suppress("UNCHECKED_CAST")
    fun getViewModel(modelClass: KClass<*>, key: String): Any? =
        store.computeIfAbsent(key) { factory.create(modelClass.java as Class<ViewModel>) }
}
