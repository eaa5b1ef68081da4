// Stand-in for the push SDK's init work: true once it ran.
package startup

import android.content.Context
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope

class InitWork(private val context: Context, private val config: GalvenorConfiguration, private val services: List<*>, completion: Continuation<Any?>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = coroutineScope {
        InitCoroutine(config, context, services, null).invoke(this)
        true
    }
}
