// Stand-in for the push SDK's helper that awaits deferred results with a time limit.
package cloud.galvenor.mobile_sdk.utils

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

object DeferredUtils {
    /** The results that came within [timeMillis] of the call; the others are cancelled and left out. */
    suspend fun awaitAllWithTimeout(requests: List<Deferred<Any?>>, timeMillis: Long): List<Any?> {
        val deadline = System.currentTimeMillis() + timeMillis
        return requests.mapNotNull { request ->
            withTimeoutOrNull(maxOf(1L, deadline - System.currentTimeMillis())) { request.await() } ?: null.also { request.cancel() }
        }
    }
}
