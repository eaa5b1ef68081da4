package sdk

import android.content.Context
import cloud.galvenor.mobile_sdk.managers.LifecycleManager
import cloud.galvenor.mobile_sdk.repository.GalvenorDatabase_Impl
import di.DependencyContainer
import firebase.FirebaseService
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import logging.SdkLogger
import managers.InitManager
import storage.EventStore

/** The push SDK's shared state: push services, the scopes of its calls and init, the lifecycle manager. */
object Core {
    @JvmField val initManagerDelegate: Lazy<InitManager> = lazy { InitManager() }
    @JvmField val pushServicesDelegate = ValueDelegate<List<FirebaseService>>(emptyList())
    val properties: Array<KProperty<*>> = arrayOf(Core::initManager, Core::pushServices)
    val initManager get() = initManagerDelegate.value
    val pushServices get() = pushServicesDelegate.value
    val callScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val initScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Set once an init has kept its configuration: later inits are repeated ones. */
    val firstInitCall = AtomicBoolean(false)
    var lifecycleManager: LifecycleManager? = null
    private var appContext: Context? = null

    /** Opens the settings and the event database of this application, once. */
    fun initComponents(context: Context) = synchronized(this) {
        if (appContext !== context.applicationContext) {
            appContext = context.applicationContext
            DependencyContainer.appModule = DependencyContainer.AppModule(context.applicationContext)
            EventStore.galvenorDb = GalvenorDatabase_Impl(context.applicationContext)
        }
    }

    fun selectPushServices(services: List<*>) = services.filterIsInstance<FirebaseService>()

    fun logWarning(message: String) = SdkLogger.warn(this, message)

    fun logError(message: String) = SdkLogger.error(this, message, null)

    class ValueDelegate<T>(@Volatile var value: T) {
        fun getValue(property: KProperty<*>) = value
    }
}
