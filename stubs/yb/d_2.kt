// Stand-in for OkHttp's ExchangeFinder: failures counted by kind.
package yb

import java.io.IOException

class d_2 {
    @JvmField var refusedStreamCount = 0
    @JvmField var connectionShutdownCount = 0
    @JvmField var otherFailureCount = 0

    fun c(e: IOException) {
        when {
            e is Bb.E_2 && e.a == Bb.b_2.REFUSED_STREAM -> refusedStreamCount++
            e is Bb.a_2 -> connectionShutdownCount++
            else -> otherFailureCount++
        }
    }
}
