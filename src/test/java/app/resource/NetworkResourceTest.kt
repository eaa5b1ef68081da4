/*
 * Checks that NetworkResource emits a loading resource first and then a success built by the
 * response handler from the response headers.
 */
package app.resource

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import api.ApiResponse
import app.scheduling.ExecutorHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkResourceTest {
    @Test
    fun theCallsHeadersBecomeTheResult() {
        val response = MutableLiveData<ApiResponse<Void>>()
        val result = NetworkResource.Builder<String>(ExecutorHolder())
            .setApiCall { response }
            .setResponseHandler { it["content-disposition"].orEmpty().joinToString() }
            .build()
            .getResult()
        val seen = mutableListOf<Resource<String>>()
        result.observeForever { seen += it }
        // Idling the main looper delivers the loading state before the response arrives, which
        // fixes the order of the expected list.
        shadowOf(Looper.getMainLooper()).idle()
        response.value = ApiResponse(200, mapOf("content-disposition" to listOf("attachment")))
        assertEquals(listOf(Resource.loading(), Resource.success("attachment")), seen)
    }
}
