package logging

/** Writes [message] to the SDK's log, from this source. */
fun Any.logMessage(message: String) = SdkLogger.info(this, message)
