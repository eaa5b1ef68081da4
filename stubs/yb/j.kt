// Stand-in for OkHttp's RealConnection: refused streams (n), route failures (l), successes (m), no new exchanges (j_2), HTTP/2 connection (g), route (b).
package yb

import java.io.IOException

class j(@JvmField val b: Any?, @JvmField val g: Any? = null) {
    @JvmField var n = 0
    @JvmField var l = 0
    @JvmField var m = 0
    @JvmField var j_2 = false

    companion object {
        /** The routes that failed to connect, as OkHttp's route database keeps them. */
        @JvmField val failedRoutes: MutableSet<Any?> = java.util.Collections.synchronizedSet(LinkedHashSet())

        @JvmStatic
        fun d(client: Any?, route: Any?, e: IOException) {
            failedRoutes.add(route)
        }
    }
}
