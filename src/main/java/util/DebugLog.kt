/*
 * Passes a debug message with its source straight to SdkLogger.debug.
 */
package util

import logging.SdkLogger

object DebugLog {
    fun debug(source: Any, message: String) = SdkLogger.debug(source, message)
}
