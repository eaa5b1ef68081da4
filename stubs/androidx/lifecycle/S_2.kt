// Stand-in for androidx.lifecycle's obfuscated helpers: e is the saved-state handles holder, f is Transformations.map.
package androidx.lifecycle

object S_2 {
    @JvmStatic
    fun e(owner: f0_2): Any = owner.a().getOrPut("androidx.lifecycle.internal.SavedStateHandlesVM") { LinkedHashMap<String, Any?>() }

    @JvmStatic
    fun <X, Y> f(source: LiveData<X>, transform: (X) -> Y): MediatorLiveData<Y> {
        val result = MediatorLiveData<Y>()
        result.addSource(source) { result.value = transform(it) }
        return result
    }
}
