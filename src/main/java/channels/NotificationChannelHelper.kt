/*
 * Looks up a notification channel by id through the SDK context's app context. The result is null
 * when no channel has that id.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import app.container.AppContainer

/**
 * Looks up the SDK app's notification channels.
 */
object NotificationChannelHelper {
    fun notificationChannel(key: String): NotificationChannel? = AppContainer.lifecycleObserver.sdkContext.appContext
        .getSystemService(NotificationManager::class.java).getNotificationChannel(key)
}
