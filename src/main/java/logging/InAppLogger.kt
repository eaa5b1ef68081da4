package logging

/** Errors of the in-app parts. */
object InAppLogger {
    fun logError(source: Any, message: String, error: Throwable) = SdkLogger.error(source, message, error)
}
