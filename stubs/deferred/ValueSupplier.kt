// Stand-in for Firebase's Provider: the value it supplies.
package deferred

fun interface ValueSupplier {
    fun get(): Any?
}
