package api

import json.JsonSerializer

/**
 * Makes the chat API's answers, with [serializer] for their bodies.
 */
class MoshiResponseFactory(val serializer: JsonSerializer) : ApiResponse.Factory()
