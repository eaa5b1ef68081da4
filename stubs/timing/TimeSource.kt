// Stand-in for an outside wall clock.
package timing

interface TimeSource {
    fun now(): Long
}
