package network

import androidx.lifecycle.LiveData
import api.ApiResponse
import app.storage.ProfileStorage
import com.fensanix.sdk.model.pojo.push.Device
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The chat API's file, push, invitation and event calls, made to the API host that [storage] holds. A refused call throws
 * IOException with the API's error code as its message, e.g. "filetransfer_disabled".
 */
class MediaApi(
    private val storage: ProfileStorage,
    private val scheme: String = "https",
    private val media: MediaService? = null
) {

    fun getUploadUrl(fileName: String, siteId: String, clientId: Long, token: String): UploadUrl {
        val query = "name=${encode(fileName)}&site=${encode(siteId)}&client=$clientId"
        val connection = URL("$scheme://${storage.apiAddress()}/upload-url?$query").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", token)
        val answer = read(connection)
        return UploadUrl(answer.getString("id"), answer.getString("url"))
    }

    /**
     * Sends the file's bytes as they are read from [body] and returns the URL of the stored file.
     */
    fun uploadFile(uploadId: String, url: String, body: InputStream): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setChunkedStreamingMode(8192)
        connection.setRequestProperty("Upload-Id", uploadId)
        connection.outputStream.use { body.copyTo(it) }
        return read(connection).getString("url")
    }

    /**
     * Subscribes the device to the client's push notifications, or unsubscribes it.
     */
    fun push(subscribe: Boolean, clientId: String, siteId: Long, widgetId: String, device: Device): ApiResponse<Void> {
        val body = JSONObject().put("client", clientId).put("site", siteId).put("widget", widgetId).put("token", device.token)
        return post(if (subscribe) "push/subscribe" else "push/unsubscribe", body)
    }

    /**
     * Asks the media host for [url]'s headers through [media], answered later; the file is not downloaded.
     */
    fun getMedia(url: String): LiveData<ApiResponse<Void>> {
        val link = URL(url)
        return media!!.getMedia(URL(scheme, link.host, link.port, link.file).toString())
    }

    /** The configuration of the chat widget [widgetId]. */
    fun getConfig(widgetId: String): JSONObject =
        read(URL("$scheme://${storage.apiAddress()}/widget/config?id=${encode(widgetId)}").openConnection() as HttpURLConnection)

    /** Sends the client's event [name], with the client [id] and its [payload]. */
    fun sendEvent(name: String, id: Long, payload: String): ApiResponse<Void> =
        post("event", JSONObject().put("name", name).put("id", id).put("payload", payload))

    fun acceptInvite(invite: String): ApiResponse<Void> = post("invite/accept", JSONObject().put("invite", invite))

    private fun post(path: String, body: JSONObject): ApiResponse<Void> {
        val connection = URL("$scheme://${storage.apiAddress()}/$path").openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            return ApiResponse(connection.responseCode, connection.headerFields.filterKeys { it != null })
        } finally {
            connection.disconnect()
        }
    }

    private fun read(connection: HttpURLConnection): JSONObject {
        try {
            val success = connection.responseCode in 200..299
            val stream = if (success) connection.inputStream else connection.errorStream
            val answer = JSONObject(stream.bufferedReader().use { it.readText() })
            if (!success) {
                throw IOException(answer.optString("error", "HTTP ${connection.responseCode}"))
            }
            return answer
        } finally {
            connection.disconnect()
        }
    }

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
