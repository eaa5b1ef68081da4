package inapp

import android.content.SharedPreferences
import cloud.galvenor.mobile_sdk.models.Timestamp

/** The in-app state kept in the settings: when an in-app was last shown or dismissed. */
class InAppRepository(private val settings: SharedPreferences) {
    fun getLastInappDismissTime() = Timestamp(settings.getLong(KEY, 0L))

    fun saveInAppStateChangeTime(time: Timestamp) = settings.edit().putLong(KEY, time.ms).apply()

    private companion object {
        const val KEY = "key_inapp_state_change_time"
    }
}
