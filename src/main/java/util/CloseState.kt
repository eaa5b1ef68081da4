package util

import logging.SdkLogger

object CloseState {
    @JvmStatic
    fun log(source: Any, message: String) = SdkLogger.debug(source, message)
}
