/*
 * Maps a path to observable MediaState and keeps one LiveData per path in liveDataMap. Paths that
 * match URL_PATTERN start as Loading and are fetched by a NetworkResource. Its API call is a
 * SessionTask of kind 0, which calls back into requestMedia. Numbered MediaCallback objects are
 * handed to the builders, and createMedia and the set* methods build items and write the final
 * state. Any other path resolves at once to Success with a locally built item.
 */
package app.media

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import api.ApiResponse
import network.MediaApi
import app.container.AppContainer
import extensions.loadSilentlyResource
import app.livedata.LiveDataMap
import app.resource.NetworkResource
import app.resource.Resource
import app.resource.ResultBuilder
import app.scheduling.SchedulerProvider
import java.net.URLDecoder
import java.util.regex.Pattern

/**
 * Provides [MediaState] with [MediaItem].
 * Cached result stored with [liveDataMap].
 *
 * @param api media api
 * @param schedulers thread switcher
 */
class MediaRepositoryImpl(
    private val api: MediaApi,
    private val schedulers: SchedulerProvider
) : MediaRepository {

    private val liveDataMap: LiveDataMap<String, MediaState> = LiveDataMap()

    override fun observe(path: String): LiveData<MediaState> {
        return if (URL_PATTERN.matcher(path).matches()) {
            val loadingState: LiveData<MediaState> = liveDataMap.getOrCreate(path, MediaState.Loading)

            // Only an entry still in Loading starts a load; an entry already at Success, Expired,
            // Error or Idle is returned without a refetch.
            if (loadingState.value is MediaState.Loading) {
                loadMedia(path).loadSilentlyResource(MediaCallback(this, path, 0))
            }

            loadingState
        } else {
            // No header is available here, so the name is guessed from the path alone;
            // hasMediaService stays false, so getUrl returns the path unchanged.
            val fileName = URLUtil.guessFileName(path, null, null)
            val mediaItem = MediaItem(name = fileName, path = path)
            liveDataMap.getOrCreate(path, MediaState.Success(mediaItem))
        }
    }

    private fun loadMedia(path: String): LiveData<Resource<MediaItem>> =
        NetworkResource.Builder<MediaItem>(schedulers)
            .setApiCall(SessionTask(0, this, path) as () -> LiveData<ApiResponse<Void>>)
            .setResponseHandler(MediaCallback(this, path, 4))
            .build()
            .getResult()

    fun requestMedia(path: String) = api.getMedia(path)

    /**
     * Empty headers mark the item expired. A parsed name also sets hasMediaService, so getUrl(200)
     * on path p gives p?width=200&thumb; without a name, the plain path is used.
     */
    fun createMedia(path: String, headers: Map<String, List<String>>): MediaItem {
        val fileName = parseFileName(headers)
        return if (fileName.isNotEmpty()) {
            MediaItem(fileName, path, headers.isEmpty(), true)
        } else {
            MediaItem(path = path, isExpired = headers.isEmpty())
        }
    }

    /** Extracts the file name from the content-disposition header, or returns an empty string. */
    private fun parseFileName(headers: Map<String, List<String>>?): String {
        val contentDisposition = headers?.get("content-disposition")?.get(0)
        var fileName = ""
        if (contentDisposition == null) {
            return ""
        }
        return try {
            // Accepts filename="x" (the quote is captured in group 1 and closed by the
            // backreference) and filename*=charset'lang'x; for example filename*=UTF-8''a%20b.png
            // gives group 2 a%20b.png, which is decoded to a b.png.
            val matcher = Pattern.compile(
                "attachment; filename(?:\\*=[a-zA-Z0-9_-]+'[\\w_-]*?'|=)([\"']?)(.+)(\\1)",
                Pattern.CASE_INSENSITIVE
            ).matcher(contentDisposition)
            if (matcher.matches()) {
                matcher.group(2)?.let { fileName = it }
            }
            URLDecoder.decode(fileName, "UTF-8")
        } catch (e: Exception) {
            AppContainer.error("Content disposition parsing problem", e)
            fileName
        }
    }

    fun loadResource(path: String, resultBuilder: ResultBuilder<MediaItem>) {
        resultBuilder.loading(MediaCallback(this, path, 1))
        resultBuilder.success(MediaCallback(this, path, 2))
        resultBuilder.error(MediaCallback(this, path, 3))
    }

    fun setEmpty(path: String, success: Boolean) {
        if (success) {
            liveDataMap.put(path, MediaState.Idle)
        }
    }

    fun setExpiredOrSuccess(path: String, mediaItem: MediaItem) {
        if (mediaItem.isExpired) {
            liveDataMap.put(path, MediaState.Expired)
        } else {
            liveDataMap.put(path, MediaState.Success(mediaItem))
        }
    }

    fun setError(path: String, message: String) {
        liveDataMap.put(path, MediaState.Error())
    }

    companion object {
        /**
         * matches() needs the whole path to fit, so only https addresses on this media host
         * pattern take the remote branch.
         */
        private val URL_PATTERN: Pattern = Pattern.compile("https://media.*\\.fensanix\\.com.*")
    }
}
