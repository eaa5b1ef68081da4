/*
 * Reports that init has never run when InitTracker has no stage yet.
 */
package state

import sdk.InitTracker

object InitStatus {
    fun initNeverCalled() = InitTracker.stage == null
}
