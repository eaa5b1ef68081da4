// Stand-in for OkHttp's RealCall: its client, canceled flag and the body completion bookkeeping (messageDone).
package okhttp

import app.core.Exchange
import java.io.IOException

class RealCall(@JvmField val client: Any?) {
    @JvmField var canceled = false
    @JvmField var requestBodyOpen = true
    @JvmField var responseBodyOpen = true

    fun messageDone(exchange: Exchange, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        if (requestDone) requestBodyOpen = false
        if (responseDone) responseBodyOpen = false
        return e
    }
}
