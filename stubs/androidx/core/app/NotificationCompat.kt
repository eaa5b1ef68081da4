// Stand-in for androidx's NotificationCompat: its builder hands on to the framework's Notification.Builder.
package androidx.core.app

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.net.Uri

/**
 * Needs API 26 for Notification.Builder(context, channelId), unlike androidx's builder, which also
 * runs on older versions.
 */
class NotificationCompat {
    class Builder(context: Context, channelId: String) {
        private val builder = Notification.Builder(context, channelId)

        fun setSmallIcon(icon: Int) = apply { builder.setSmallIcon(icon) }

        fun setColor(argb: Int) = apply { builder.setColor(argb) }

        fun setAutoCancel(autoCancel: Boolean) = apply { builder.setAutoCancel(autoCancel) }

        fun setContentTitle(title: CharSequence?) = apply { builder.setContentTitle(title) }

        fun setContentText(text: CharSequence?) = apply { builder.setContentText(text) }

        fun setContentIntent(intent: PendingIntent?) = apply { builder.setContentIntent(intent) }

        @Suppress("DEPRECATION")
        fun setSound(sound: Uri?) = apply { builder.setSound(sound) }

        fun build(): Notification = builder.build()
    }
}
