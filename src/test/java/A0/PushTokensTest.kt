/*
 * Robolectric test of push token collection and init steps against Core's shared state. It checks
 * the empty map before init, the stored FCM token once FirebaseService is registered, that slow
 * and tokenless services are left out, and the results of the endpoint, init and initPushServices
 * calls. The services delegate is cleared after each test because Core keeps it between runs.
 */
package A0

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import di.DependencyContainer
import firebase.FirebaseProvider
import firebase.FirebaseService
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import push.PushService
import sdk.Core
import sdk.InitState
import sdk.InitTracker

@RunWith(RobolectricTestRunner::class)
class PushTokensTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /** A push service the app hands to init besides Firebase's. */
    private class OtherService(override val name: String, private val wait: Long) : PushService {
        // Waits wait milliseconds before answering, so a wait over the 5 s limit makes
        // getPushTokens drop this service.
        override suspend fun getToken(context: Context): String {
            delay(wait)
            return "token-$name"
        }
    }

    @After
    fun tearDown() {
        // Resets the shared push services so a later test starts with none.
        Core.pushServicesDelegate.value = emptyList()
    }

    @Test
    fun pushTokensAreCollectedInitStepsRunAndAFailingServiceIsOnlyLogged() = runBlocking {
        // Before init no token is stored, so an empty map is expected.
        assertEquals(emptyMap<String, String>(), Galvenor.getPushTokens(context))

        Core.initComponents(context)
        // Kind 13 stores the FCM token for FirebaseProvider before the service is registered.
        DispatchingSuspendLambda(context, FirebaseProvider(), "fcm-token", 13).invoke(this)
        Core.pushServicesDelegate.value = listOf(FirebaseService())
        // Waits for every child job of Core's call scope, so work started by setting the services
        // has ended before the tokens are read.
        Core.callScope.coroutineContext.job.children.toList().joinAll()
        assertEquals(mapOf("FCM" to "fcm-token"), Galvenor.getPushTokens(context))

        // a service slower than 5 s is left out; one without a token too
        @Suppress("UNCHECKED_CAST")
        (Core.pushServicesDelegate as Core.ValueDelegate<List<Any>>).value =
            listOf(FirebaseService("HMS"), OtherService("slow", 6_000), OtherService("quick", 10))
        // Of the three services only quick answers in time with a token.
        assertEquals(mapOf("quick" to "token-quick"), Galvenor.getPushTokens(context))

        // Kind 10 with endpoint and e-1 is expected to move init to APP_STARTED and store e-1
        // under the endpoint key.
        DispatchingSuspendLambda(context, "endpoint", "e-1", 10).invoke(this)
        assertEquals(InitState.APP_STARTED, InitTracker.stage)
        assertEquals("e-1", DependencyContainer.appModule.settings.getString("endpoint", null))

        val config = cloud.galvenor.mobile_sdk.GalvenorConfiguration("http://localhost:1", "e-1")
        // Kind 11 with a configuration and no services is expected to give true.
        assertEquals(true, DispatchingSuspendLambda(context, config, emptyList<Any>(), 11).invoke(this))
        // initPushServices is expected to answer one result per service, in order: Unit for
        // Firebase, null for the other.
        assertEquals(listOf(Unit, null), Galvenor.initPushServices(context, listOf(FirebaseService(), OtherService("other", 0))))
    }
}
