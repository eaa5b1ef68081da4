// Stand-in for Volley's response delivery: the result goes to the request (or the error is marked), then the runnable after it runs.
package app.delivery

import com.android.volley.Request
import com.android.volley.Response

class ResponseDeliveryRunnable(
    private val kind: Int,
    private val request: Request<*>,
    private val response: Response<*>,
    private val after: Runnable?,
    private val intermediate: Boolean
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        if (response.error == null) (request as Request<Any?>).deliverResponse(response.result) else request.addMarker("error")
        request.addMarker(if (intermediate) "intermediate-response" else "done")
        after?.run()
    }
}
