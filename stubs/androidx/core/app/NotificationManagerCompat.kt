// Stand-in for androidx's NotificationManagerCompat over the framework's NotificationManager.
package androidx.core.app

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

/**
 * Only notify is kept; androidx's class also cancels notifications and manages channels.
 */
class NotificationManagerCompat private constructor(private val manager: NotificationManager) {
    fun notify(tag: String?, id: Int, notification: Notification) = manager.notify(tag, id, notification)

    companion object {
        @JvmStatic
        fun from(context: Context) = NotificationManagerCompat(context.getSystemService(NotificationManager::class.java))
    }
}
