/*
 * States a media path's LiveData holds: Idle, Loading, Expired, Success with item, or Error.
 */
package app.media

sealed class MediaState {
    object Idle : MediaState()
    object Loading : MediaState()
    object Expired : MediaState()
    data class Success(val media: MediaItem) : MediaState()
    data class Error(private val messageError: String? = null) : MediaState()
}
