package logging

/**
 * Forwards info lines, and issues logged as errors, to SdkLogger.
 */
object LogExtensions {
    fun logInfo(source: Any, message: String) = SdkLogger.info(source, message)

    fun logIssue(source: Any, message: String, error: Throwable?) = SdkLogger.error(source, message, error)
}
