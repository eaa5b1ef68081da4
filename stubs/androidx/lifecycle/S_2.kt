// Stand-in for androidx.lifecycle's obfuscated Transformations: f is map.
package androidx.lifecycle

object S_2 {
    @JvmStatic
    fun <X, Y> f(source: LiveData<X>, transform: (X) -> Y): D_2<Y> {
        val result = D_2<Y>()
        result.addSource(source) { result.value = transform(it) }
        return result
    }
}
