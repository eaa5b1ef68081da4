package state

import sdk.InitTracker

/** Whether init has been called in this process. */
object InitStatus {
    fun initNeverCalled() = InitTracker.stage == null
}
