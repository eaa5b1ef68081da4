/*
 * Forwards a source and message to SdkLogger at info level.
 */
package logs

import logging.SdkLogger

object EventLog {
    fun log(source: Any, message: String) = SdkLogger.info(source, message)
}
