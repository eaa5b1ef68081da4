// Stand-in for the push SDK's settings writer: a text setting kept by key.
package prefs

import android.content.Context
import di.DependencyContainer
import sdk.Core

object SettingsWriter {
    @JvmStatic
    fun putString(context: Context, key: String, value: String) {
        Core.initComponents(context)
        DependencyContainer.appModule.settings.edit().putString(key, value).apply()
    }
}
