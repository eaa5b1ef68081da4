/*
 * Posts one event's body as JSON to serverUrl/events/<operation> and reports whether the server
 * answered with a 2xx status. An IOException also gives false.
 */
package events

import cloud.galvenor.mobile_sdk.models.Configuration
import cloud.galvenor.mobile_sdk.models.Event
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Posts events to the server of the configuration. */
object EventSender {
    fun send(configuration: Configuration, event: Event) = try {
        // A missing endpoint id is sent as empty, and only the endpoint id is URL-encoded.
        val query = "endpointId=" + URLEncoder.encode(configuration.endpointId.orEmpty(), "UTF-8") + "&transactionId=" + event.transactionId
        with(URL("${configuration.serverUrl}/events/${event.eventType.operation}?$query").openConnection() as HttpURLConnection) {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            outputStream.use { it.write(event.body.toByteArray()) }
            responseCode in 200..299
        }
    } catch (e: IOException) {
        false
    }
}
