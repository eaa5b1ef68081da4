// Stand-in for datatransport's synchronization guard's critical section.
package guard

interface GuardedBlock {
    fun execute(): Any?
}
