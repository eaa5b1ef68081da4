package logs

import logging.SdkLogger

/** Logs an info line from this source. */
fun Any.logInfo(message: String) = SdkLogger.info(this, message)
