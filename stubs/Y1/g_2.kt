// Stand-in for the push SDK's init work under its obfuscated name: true once it ran.
package Y1

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.coroutineScope
import startup.InitCoroutine

class g_2(private val context: Context, private val config: cloud.galvenor.mobile_sdk.GalvenorConfiguration, private val services: List<*>, completion: Continuation<Any?>?) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? = coroutineScope {
        InitCoroutine(config, context, services, null).invoke(this)
        true
    }
}
