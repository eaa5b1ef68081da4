/*
 * Contract for observing a media path's state as lifecycle-aware LiveData.
 */
package app.media

import androidx.lifecycle.LiveData

interface MediaRepository {
    fun observe(path: String): LiveData<MediaState>
}
