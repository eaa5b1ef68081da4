package util

import logging.SdkLogger

/** Debug lines from Java callers. */
object CloseState {
    @JvmStatic
    fun log(source: Any, message: String) = SdkLogger.debug(source, message)
}
