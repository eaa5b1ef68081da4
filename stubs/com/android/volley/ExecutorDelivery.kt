// Stand-in for Volley's ExecutorDelivery: its ResponseDeliveryRunnable gives the result to the request (or marks the error), then runs the runnable after it.
package com.android.volley

class ExecutorDelivery {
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
}
