// Stand-in for OkHttp's RealCall: its client (a), canceled flag (n) and the body completion bookkeeping (i).
package yb

import app.core.Exchange
import java.io.IOException

class h_2(@JvmField val a: Any?) {
    @JvmField var n = false
    @JvmField var requestBodyOpen = true
    @JvmField var responseBodyOpen = true

    fun i(exchange: Exchange, requestDone: Boolean, responseDone: Boolean, e: IOException?): IOException? {
        if (requestDone) requestBodyOpen = false
        if (responseDone) responseBodyOpen = false
        return e
    }
}
