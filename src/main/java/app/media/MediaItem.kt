package app.media

data class MediaItem(
    val name: String = "",
    val path: String = "",
    val isExpired: Boolean = false,
    private val hasMediaService: Boolean = false
) {
    /**
     *  thumbnail image in media service showed only if [hasMediaService] flag set to true.
     *
     * @param width media image width in px
     * @return media item url
     */
    fun getUrl(width: Int): String = if (hasMediaService) {
        "$path?width=$width&thumb"
    } else {
        // Without the media service the path is returned unchanged, and width is ignored.
        path
    }

    override fun toString(): String =
        "Media(name=$name, path=$path, isExpired=$isExpired, hasMediaService=$hasMediaService)"
}
