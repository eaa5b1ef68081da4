/*
 * Keeps the latest init stage, visible across threads, and logs each stage it is given.
 */
package sdk

import util.DebugLog

object InitTracker {
    @Volatile var stage: InitState? = null

    fun markStage(stage: InitState) {
        this.stage = stage
        DebugLog.debug(Core, "init stage $stage")
    }
}
