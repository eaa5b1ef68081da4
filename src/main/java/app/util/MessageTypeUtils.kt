package app.util

import android.webkit.URLUtil

object MessageTypeUtils {
    /**
     * The kind of a message's media type: "photo", "video", "audio", "document" or "text".
     */
    fun categoryOf(mediaType: String): String = when (mediaType.substringBefore('/')) {
        "image" -> "photo"
        "video" -> "video"
        "audio" -> "audio"
        "application" -> "document"
        else -> "text"
    }

    /** A document whose content is no link is shown as its text. */
    fun showsAsText(content: String): Boolean = !URLUtil.isNetworkUrl(content)
}
