package app.resource

import app.network.ProgressRequestBody
import app.request.LoadRequest
import app.result.LoadResult
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Loads resources and sends request bodies over [client].
 */
class ResourceLoader(private val client: OkHttpClient) {
    companion object {
        @JvmStatic
        fun load(loader: ResourceLoader, request: LoadRequest, result: LoadResult) = result.onLoaded(runCatching {
            loader.client.newCall(Request.Builder().url(request.url).build()).execute().use { it.body!!.bytes() }
        })

        /** Sends [body] to [url] with [method], the file's [name] in its header. */
        @JvmStatic
        fun report(loader: ResourceLoader, method: String, url: String, body: ProgressRequestBody, name: String) =
            loader.client.newCall(Request.Builder().url(url).method(method, body).header("File-Name", name).build()).execute().close()
    }
}
