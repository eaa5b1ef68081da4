package prefs

import di.DependencyContainer

/** The user's visit count and whether this is the app's first launch with the SDK. */
object VisitPreferences {
    @JvmStatic
    fun getVisitCount() = DependencyContainer.appModule.settings.getInt("key_user_visit_count", 0)

    @JvmStatic
    fun isFirstLaunch() = DependencyContainer.appModule.settings.getBoolean("key_first_launch", true)

    fun setFirstLaunch(firstLaunch: Boolean) =
        DependencyContainer.appModule.settings.edit().putBoolean("key_first_launch", firstLaunch).apply()
}
