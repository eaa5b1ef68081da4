// Stand-in for OkHttp's request body under the code's name: an OkHttp body that writes through the code's sink type.
package http

import buffer.BufferedSink
import buffer.RealBufferedSink

abstract class RequestBody : okhttp3.RequestBody() {
    abstract fun writeTo(sink: BufferedSink)

    override fun writeTo(sink: okio.BufferedSink) = writeTo(RealBufferedSink(sink))
}
