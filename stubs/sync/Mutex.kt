// Stand-in for the renamed coroutines mutex: kotlinx-coroutines' own.
package sync

typealias Mutex = kotlinx.coroutines.sync.Mutex
