package coroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope of the SDK's background work. */
object SdkCoroutines {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}
