package di

import android.content.Context
import android.content.SharedPreferences

/** The SDK's shared parts for the application, set by Core.initComponents. */
object DependencyContainer {
    lateinit var appModule: AppModule

    class AppModule(context: Context) {
        val settings: SharedPreferences = context.getSharedPreferences("galvenor_preferences", Context.MODE_PRIVATE)
    }
}
