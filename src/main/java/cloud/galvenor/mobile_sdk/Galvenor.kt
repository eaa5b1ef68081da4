package cloud.galvenor.mobile_sdk

import A0.DispatchingSuspendLambda
import android.content.Context
import android.content.Intent
import app.galvenor.tasks.GalvenorAction
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import push.PushProvider
import sdk.Core

/** The push SDK's calls for the host app, from its Application.onCreate and its messaging service. */
object Galvenor {
    /** Call from Application.onCreate: keeps the configuration and the push services, and follows the app's visits. */
    @JvmStatic
    fun init(context: Context, configuration: GalvenorConfiguration, pushServices: List<*>) {
        GalvenorAction(context, pushServices, configuration, 3).invoke()
    }

    /** Starts each push service; one that fails is only logged. */
    @JvmStatic
    fun initPushServices(context: Context, pushServices: List<*>) = runBlocking {
        pushServices.map { async { DispatchingSuspendLambda(it, context, 12).invoke(this) } }.awaitAll()
    }

    /** Shows a push the messaging service got; false when it is no push of these services. */
    @JvmStatic
    fun handleRemoteMessage(context: Context, message: Any?, activities: Map<String, Class<*>> = emptyMap()) =
        GalvenorAction(activities, message, context, 2).invoke() as Boolean? ?: false

    @JvmStatic
    fun onPushClicked(context: Context, intent: Intent) = GalvenorAction(Core, intent, context, 4).invoke() as Boolean

    @JvmStatic
    fun onPushReceived(context: Context, uniqKey: String?) {
        GalvenorAction(context, Core, uniqKey, 5).invoke()
    }

    /** Keeps a new token of a push provider, as the messaging service gets it. */
    @JvmStatic
    fun updatePushToken(context: Context, token: String, provider: PushProvider) {
        GalvenorAction(context, token, provider, 7).invoke()
    }

    /** The tokens of the push services, by service name; those without one are left out. */
    suspend fun getPushTokens(context: Context) = coroutineScope { DispatchingSuspendLambda(context, null, 4).invoke(this) as Map<*, *> }
}
