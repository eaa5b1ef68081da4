// Stand-in for the push SDK's launcher: work started in its call scope.
package I2

import coroutines.Builders
import kotlinx.coroutines.CoroutineScope

object b_2 {
    @JvmStatic
    fun x(block: suspend (CoroutineScope) -> Any?) = Builders.launch(sdk.Core.callScope, null, null, block, 3)
}
