package tasks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import logging.SdkLogger
import sdk.InAppModule

/** In-app background work in a coroutine; kind 11 starts a new in-app session once the last one ran out. */
class BackgroundAction(
    private val first: Any?,
    private val second: Any?,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = InAppModule.sessionStorageManager
        if (manager.isSessionExpired) {
            manager.startNewSession()
            SdkLogger.info(this, "In-app session expired, a new one started")
        }
    }
}
