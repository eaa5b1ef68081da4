package errors

import app.container.AppContainer

/**
 * Logs what a coroutine of the SDK failed with.
 */
class CoroutineErrorHandler {
    fun handleError(error: Throwable) = AppContainer.logException("Coroutine failed", error)
}
