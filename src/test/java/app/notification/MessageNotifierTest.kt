/*
 * Checks that MessageNotifier creates its notification channel when prepare() is called and then
 * posts chat messages on it. A message's two-part notification payload becomes the text "name:
 * message" under a fixed title. A second message replaces the first notification rather than
 * adding another. Tapping the notification opens the chat activity. State is read back through
 * Robolectric's shadow NotificationManager.
 */
package app.notification

import android.app.Notification
import android.app.NotificationManager
import app.scheduling.ExecutorHolder
import channels.ChannelSpec
import com.fensanix.sdk.R
import com.fensanix.sdk.ui.chat.JivoChatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.context.SdkContext
import sdk.message.ChatMessage

@RunWith(RobolectricTestRunner::class)
class MessageNotifierTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun aChatMessageIsShownOnTheSdkChannelAndItsTapOpensTheChat() {
        val notifier = MessageNotifier(SdkContext(app), ExecutorHolder())
        // Must run before showNotification, because the channel it registers is the one each
        // notification is later posted on.
        notifier.prepare()
        val channel = manager.notificationChannels.single()
        assertEquals((notifier.channel.value as ChannelSpec).channelKey, channel.id)
        // The channel sound points at the SDK's raw ring resource, whose id appears as the URI
        // path.
        assertEquals("/" + R.raw.jivo_sdk_notification_ring, channel.sound.path)

        notifier.showNotification(ChatMessage(ChatMessage.Notification(listOf("Anna", "Hello"))))
        notifier.showNotification(ChatMessage(ChatMessage.Notification(listOf("Anna", "Are you there?"))))
        // single() shows that the second message replaced the first notification instead of
        // posting another one.
        val shown = manager.allNotifications.single()
        assertEquals(
            listOf(channel.id, "New message", "Anna: Are you there?", 0x7f0800cf, app.getColor(0x7f060041)),
            listOf(shown.channelId, shown.extras.getString(Notification.EXTRA_TITLE),
                shown.extras.getString(Notification.EXTRA_TEXT), shown.smallIcon.resId, shown.color)
        )
        // The content intent targets JivoChatActivity, so tapping the notification opens the chat
        // screen.
        assertEquals(JivoChatActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
    }
}
