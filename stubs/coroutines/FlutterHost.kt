package coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

// Stand-in for kotlinx-coroutines' launch under a renamed class.
object FlutterHost {
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Any?, mask: Int) =
        Builders.launch(scope, context, start, block, mask)
}
