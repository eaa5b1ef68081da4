// Stand-in for the push SDK's log helpers under their obfuscated name.
package B5

import logging.LogExtensions

object u0_2 {
    @JvmStatic
    fun w(source: Any, message: String) = LogExtensions.logInfo(source, message)

    @JvmStatic
    fun v(source: Any, message: String, error: Throwable?) = LogExtensions.logIssue(source, message, error)
}
