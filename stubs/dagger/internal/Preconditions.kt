// Stand-in for Dagger's Preconditions: a provided object may not be null.
package dagger.internal

object Preconditions {
    @JvmStatic
    fun <T> checkNotNullFromProvides(reference: T?): T =
        checkNotNull(reference) { "Cannot return null from a non-@Nullable @Provides method" }
}
