package api

import com.squareup.moshi.Moshi

/**
 * Makes the chat API's answers, with [serializer] for their bodies.
 */
class MoshiResponseFactory(val serializer: Moshi) : ApiResponse.Factory()
