package util

import logging.SdkLogger

/** Debug lines. */
object DebugLog {
    fun debug(source: Any, message: String) = SdkLogger.debug(source, message)
}
