// Stand-in for an obfuscated helper merged into l0_2: awaiting deferred results with a time limit (l).
package androidx.datastore.preferences.protobuf

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

object l0_2 {
    /** The results that came within [timeMillis] of the call; the others are cancelled and left out. */
    suspend fun l(requests: List<Deferred<Any?>>, timeMillis: Long): List<Any?> {
        val deadline = System.currentTimeMillis() + timeMillis
        return requests.mapNotNull { request ->
            withTimeoutOrNull(maxOf(1L, deadline - System.currentTimeMillis())) { request.await() } ?: null.also { request.cancel() }
        }
    }
}
