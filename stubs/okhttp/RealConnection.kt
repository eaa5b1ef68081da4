// Stand-in for OkHttp's RealConnection: its route, HTTP/2 connection and failure counters.
package okhttp

import java.io.IOException

class RealConnection(@JvmField val route: Any?, @JvmField val http2Connection: Any? = null) {
    @JvmField var refusedStreamCount = 0
    @JvmField var routeFailureCount = 0
    @JvmField var successCount = 0
    @JvmField var noNewExchanges = false

    companion object {
        /** The routes that failed to connect, as OkHttp's route database keeps them. */
        @JvmField val failedRoutes: MutableSet<Any?> = java.util.Collections.synchronizedSet(LinkedHashSet())

        @JvmStatic
        fun connectFailed(client: Any?, failedRoute: Any?, failure: IOException) {
            failedRoutes.add(failedRoute)
        }
    }
}
