// Stand-in for OkHttp's ExchangeFinder: failures counted by kind.
package okhttp

import java.io.IOException
import okhttp3.internal.http2.ConnectionShutdownException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.StreamResetException

class ExchangeFinder {
    @JvmField var refusedStreamCount = 0
    @JvmField var connectionShutdownCount = 0
    @JvmField var otherFailureCount = 0

    /**
     * Only counts the failure; OkHttp's version also clears the route it would try next.
     */
    fun trackFailure(e: IOException) {
        when {
            e is StreamResetException && e.errorCode == ErrorCode.REFUSED_STREAM -> refusedStreamCount++
            e is ConnectionShutdownException -> connectionShutdownCount++
            else -> otherFailureCount++
        }
    }
}
