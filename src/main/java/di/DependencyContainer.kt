/*
 * Global holder of the app module, which must be assigned before use; its settings are private
 * shared preferences.
 */
package di

import android.content.Context
import android.content.SharedPreferences

object DependencyContainer {
    lateinit var appModule: AppModule

    class AppModule(context: Context) {
        val settings: SharedPreferences = context.getSharedPreferences("galvenor_preferences", Context.MODE_PRIVATE)
    }
}
