// Stand-in for the obfuscated javax.inject.Provider: get() yields the provided object.
package E9

interface a_2<T> {
    fun get(): T
}
