package network

import androidx.lifecycle.LiveData
import api.ApiResponse
import retrofit2.http.HEAD
import retrofit2.http.Url

/**
 * The media host's calls, made through Retrofit.
 */
interface MediaService {
    /** Asks for [url]'s headers; the file is not downloaded. */
    @HEAD
    fun getMedia(@Url url: String): LiveData<ApiResponse<Void>>
}
