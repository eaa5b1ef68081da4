// Stand-in for androidx.lifecycle's saved-state handle support: the saved-state handles holder of a view model store owner.
package androidx.lifecycle

val ViewModelStoreOwner.savedStateHandlesVM: Any
    get() = viewModelStore.getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { LinkedHashMap<String, Any?>() }
