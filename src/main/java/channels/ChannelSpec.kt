/*
 * Registers a high-importance notification channel for chat messages, named from a string resource
 * and playing the SDK's raw ring sound.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import com.fensanix.sdk.R

/**
 * The notification channel of chat messages, ringing the SDK's sound.
 */
class ChannelSpec(private val context: Context) {
    val channelKey = "jivo_sdk_message"

    fun create() {
        val name = context.getString(R.string.jivo_sdk_notification_system_title)
        val channel = NotificationChannel(channelKey, name, NotificationManager.IMPORTANCE_HIGH)
        // An android.resource URI made of the package name and the raw id points to the bundled
        // sound.
        val ring = Uri.parse("android.resource://" + context.packageName + "/" + R.raw.jivo_sdk_notification_ring)
        channel.setSound(ring, AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build())
        // If a channel with this id already exists, creating it again keeps its original sound.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
    }
}
