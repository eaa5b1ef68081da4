// Stand-in for emoji2's metadata loader callback.
package app.loader

abstract class ReflectionHelper {
    abstract fun onFailed(throwable: Throwable)
}
