/*
 * The suspending body of init: it hands the endpoint id and server URL on through a dispatching
 * lambda, marks the first init call in Core, then runs the startup work and waits for its job to
 * finish.
 */
package startup

import android.content.Context
import app.dispatch.DispatchingLambda
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import cloud.galvenor.mobile_sdk.models.Configuration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import sdk.Core

/** Init's work: keeps the configuration, then runs the startup work. */
class InitCoroutine(
    private val configuration: GalvenorConfiguration,
    private val context: Context,
    private val services: List<*>,
    private val completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The flag is set only after the configuration is handed on, and invoke returns only once the
     * startup job has joined, so a caller resuming after it sees startup done.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        DispatchingLambda(7, Configuration(configuration.endpointId, configuration.serverUrl)).invoke()
        Core.firstInitCall.set(true)
        (DispatchingLambda(20, StartupComponent()).invoke() as Job).join()
    }
}
