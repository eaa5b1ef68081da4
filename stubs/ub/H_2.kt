// Stand-in for OkHttp's RealResponseBody.
package ub

import okio.BufferedSource

class H_2(@JvmField val contentType: String?, @JvmField val contentLength: Long, @JvmField val source: BufferedSource) {
    fun string(): String = source.use { it.readUtf8() }
}
