package logs

import logging.SdkLogger

/** Lines about received and clicked pushes. */
object EventLog {
    fun log(source: Any, message: String) = SdkLogger.info(source, message)
}
