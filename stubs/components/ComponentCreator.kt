// Stand-in for Firebase's component factory.
package components

fun interface ComponentCreator {
    fun create(container: ComponentLookup): Any?
}
