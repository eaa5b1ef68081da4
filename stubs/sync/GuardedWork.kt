// Stand-in for datatransport's critical section, as its uploader names it.
package sync

typealias GuardedWork = guard.GuardedBlock
