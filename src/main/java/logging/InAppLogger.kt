/*
 * Sends in-app errors to the shared SDK logger at error level.
 */
package logging

object InAppLogger {
    fun logError(source: Any, message: String, error: Throwable) = SdkLogger.error(source, message, error)
}
