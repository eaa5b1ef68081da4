/*
 * Shared IO coroutine scope; its SupervisorJob keeps one child's failure from cancelling the rest.
 */
package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object SdkCoroutines {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
