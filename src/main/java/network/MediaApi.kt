package network

import app.storage.ProfileStorage
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject

/**
 * The chat API's file calls, made to the API host that [storage] holds. A refused call throws
 * IOException with the API's error code as its message, e.g. "filetransfer_disabled".
 */
class MediaApi(
    private val storage: ProfileStorage,
    private val scheme: String = "https"
) {

    fun getUploadUrl(fileName: String, siteId: String, clientId: Long, token: String): UploadUrl {
        val query = "name=${encode(fileName)}&site=${encode(siteId)}&client=$clientId"
        val connection = URL("$scheme://${storage.apiHost()}/upload-url?$query").openConnection() as HttpURLConnection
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
