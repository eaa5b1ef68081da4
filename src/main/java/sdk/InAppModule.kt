/*
 * Holds the in-app code's shared scope on the Default dispatcher and one SessionStorageManager,
 * which is made lazily.
 */
package sdk

import cloud.galvenor.mobile_sdk.inapp.data.managers.SessionStorageManager
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The in-app parts' shared scope and session storage (slot 4 of the module's delegated properties). */
object InAppModule {
    @JvmField val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val manager by lazy { SessionStorageManager() }
    /**
     * Every read returns the same lazy manager, so the first read creates it.
     */
    @JvmField val sessionStorageManagerDelegate = ReadOnlyProperty<Any?, SessionStorageManager> { _, _ -> manager }
    val sessionStorageManager by sessionStorageManagerDelegate
    /**
     * A five-slot array in which only index 4 is filled; the other slots stay null.
     */
    @JvmField val delegatedProperties = arrayOfNulls<KProperty<*>>(5).also { it[4] = InAppModule::sessionStorageManager }
}
