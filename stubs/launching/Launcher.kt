package launching

import coroutines.Builders
import coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineStart

// Stand-in for kotlinx-coroutines' launch under a renamed class.
object Launcher {
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend CoroutineScope.() -> Any?, mask: Int) =
        Builders.launch(scope, context, start, block, mask)
}
