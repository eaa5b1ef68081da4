// Stand-in for an outside lazy holder: the factory runs once, on first use.
package deferred

object Lazies {
    @JvmStatic
    fun <T> of(factory: () -> T): Lazy<T> = lazy(factory)
}
