/*
 * Checks how the container's PushDispatcher routes chat messages. A message with route "OTHER"
 * shows nothing, while default-route messages go to the notifier that posts on the
 * "jivo_sdk_message" channel. The first delivery runs off the test thread, so the test polls until
 * a notification appears before sending the next one.
 */
package app.push

import android.app.Notification
import android.app.NotificationManager
import app.container.AppContainer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sdk.message.ChatMessage

@RunWith(RobolectricTestRunner::class)
class PushDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun aChatMessageIsShownByTheNotifierOfItsRouteOnItsChannel() {
        AppContainer.init(app, "w1")
        val dispatcher = AppContainer.mainComponent.resultHandler.get() as PushDispatcher

        dispatcher.dispatch(ChatMessage(ChatMessage.Notification(listOf("Ann", "Hi")), "OTHER"))
        // A message sent with a different route produces no notification.
        assertTrue(manager.allNotifications.isEmpty())

        // The first message creates the channel on the notifier's executor, the next is shown at once.
        dispatcher.dispatch(ChatMessage(ChatMessage.Notification(listOf("Ann", "Hi"))))
        // The test polls every 10 ms for up to 5000 ms. If the deadline passes with nothing shown,
        // the single() call below fails.
        val deadline = System.currentTimeMillis() + 5000
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        dispatcher.dispatch(ChatMessage(ChatMessage.Notification(listOf("Ann", "Still there?"))))
        // Only one notification exists, holding the text of the second message, so it replaced the
        // first.
        val shown = manager.allNotifications.single()
        assertEquals(listOf("jivo_sdk_message", "Ann: Still there?"), listOf(shown.channelId, shown.extras.getString(Notification.EXTRA_TEXT)))
        assertEquals("jivo_sdk_message", manager.notificationChannels.single().id)
    }
}
