// Stand-in for androidx ViewModelStoreOwner: its view model store, a map by key.
package androidx.lifecycle

interface ViewModelStoreOwner {
    val viewModelStore: MutableMap<String, Any>
}
