// Stand-in for the push SDK's launcher: work started in its call scope.
package I2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object b_2 {
    @JvmStatic
    fun x(block: suspend (CoroutineScope) -> Any?) = sdk.Core.callScope.launch(block = block as suspend CoroutineScope.() -> Unit)
}
