package network

import api.ApiResponse
import app.scheduling.SchedulerProvider

/**
 * Runs the chat API's calls on [schedulers] and makes their answers with [responseFactory].
 */
class ApiCallExecutor(val schedulers: SchedulerProvider, val responseFactory: ApiResponse.Factory)
