// Stand-in for the push SDK's settings writer under its obfuscated name: a text setting kept by key.
package K1

import android.content.Context
import di.DependencyContainer
import sdk.Core

object E_2 {
    @JvmStatic
    fun c(context: Context, key: String, value: String) {
        Core.initComponents(context)
        DependencyContainer.appModule.settings.edit().putString(key, value).apply()
    }
}
