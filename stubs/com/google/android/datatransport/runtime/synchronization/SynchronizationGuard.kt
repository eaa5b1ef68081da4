// Stand-in for datatransport's SynchronizationGuard: its CriticalSection.
package com.google.android.datatransport.runtime.synchronization

interface SynchronizationGuard {
    interface CriticalSection {
        fun execute(): Any?
    }
}
