/*
 * Lets any object log an info message with itself as the source.
 */
package logs

import logging.SdkLogger

fun Any.logInfo(message: String) = SdkLogger.info(this, message)
