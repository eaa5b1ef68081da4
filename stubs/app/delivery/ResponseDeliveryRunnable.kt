// Stand-in for Volley's response delivery: the result goes to the request (or the error is marked), then the runnable after it runs.
package app.delivery

import com.android.volley.Request
import com.android.volley.j

class ResponseDeliveryRunnable(
    private val kind: Int,
    private val request: Request<*>,
    private val response: j<*>,
    private val after: Runnable?,
    private val intermediate: Boolean
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (response.c == null) (request as Request<Any?>).deliverResponse(response.a) else request.addMarker("error")
        request.addMarker(if (intermediate) "intermediate-response" else "done")
        after?.run()
    }
}
