// Stand-in for Firebase's Deferred.DeferredHandler: told the value once it is supplied.
package deferred

fun interface DeferredHandler {
    fun handle(supplier: ValueSupplier)
}
