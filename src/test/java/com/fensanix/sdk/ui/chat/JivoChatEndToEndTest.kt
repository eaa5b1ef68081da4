/*
 * Runs whole chat flows through a StandInChat for "42". Each test waits until it is connected and
 * a client id is saved, and stops it in finally. The first test follows an agent's message into
 * the list and a notification, and sends typed text while ignoring blank text. It then shares the
 * log, and after a drop counts down the retry while a message waits, which the next socket sends.
 * The second covers when Send is enabled, the toolbar following agent events, and the input hint
 * after a drop. The third checks the spans an agent's markdown gives.
 */
package com.fensanix.sdk.ui.chat

import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.container.AppContainer
import com.fensanix.sdk.R
import java.time.Duration
import model.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class JivoChatEndToEndTest {
    @Test
    fun theChatConnectsOnStartShowsTheAgentsMessageAndSendsWhatIsTypedButBlankTextQueuedWhileClosed() {
        val chat = StandInChat("42")
        try {
            val storage = AppContainer.lifecycleObserver.storage
            assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
            // The saved client id heads every line the server receives from this chat.
            val client = storage.loadId()

            chat.node.agentSays(client, "7", "Hello, how can I help?")
            val list = chat.activity.findViewById<RecyclerView>(R.id.recycler_view)!!
            assertTrue(chat.until { (0 until list.childCount).any { (list.getChildAt(it) as? TextView)?.text?.toString() == "Hello, how can I help?" } })
            // The agent's message is also shown on the SDK's channel; a tap opens the chat.
            val notifications = shadowOf(chat.app.getSystemService(NotificationManager::class.java))
            assertTrue(chat.until { notifications.allNotifications.isNotEmpty() })
            val shown = notifications.allNotifications.single()
            // The notification is posted on this channel and its tap intent targets the chat
            // activity.
            assertEquals("jivo_sdk_message", shown.channelId)
            assertEquals(JivoChatActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)

            val input = chat.activity.findViewById<EditText>(R.id.input_text)!!
            val send = chat.activity.findViewById<View>(R.id.send)!!
            // The blank "  " sends nothing, so only the second text reaches the server and the
            // input is cleared.
            for (text in listOf("  ", "Where is my order?")) {
                input.setText(text)
                send.performClick()
            }
            assertTrue(chat.until { chat.node.received.isNotEmpty() })
            assertEquals(listOf("""$client {"type":"text/plain","data":"Where is my order?"}"""), chat.node.received)
            assertEquals("", input.text.toString())
            // "Share the log" shares the log file, which holds the lines of the connection and the agent's message.
            chat.activity.findViewById<View>(R.id.attach)!!.performClick()
            // The attach button opens a popup; its share item is clicked through the shadow's
            // listener.
            val popup = ShadowPopupMenu.getLatestPopupMenu()
            shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.attach_share))
            // The share goes out as a chooser whose inner intent carries the log file's URI as its
            // stream.
            val share = shadowOf(chat.activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            val log = share.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
            val lines = listOf("V: GET http://localhost:", "I: Socket message has been successfully handled \"text/plain\"")
            // The log is written asynchronously, so its contents are polled until both lines are
            // present.
            assertTrue(chat.until { chat.app.contentResolver.openInputStream(log)!!.reader().readText().let { text -> lines.all { it in text } } })

            // After a drop the chat counts down to its retry while a message waits, shown as sent;
            // the next socket takes it and brings the history back.
            chat.node.connections.single().close(1001, "Going away")
            assertTrue(chat.until { chat.connection.value is ConnectionState.Retrying })
            // Seconds left before the next attempt; each second of looper time lowers it by one.
            val left = (chat.connection.value as ConnectionState.Retrying).seconds
            input.setText("Hello?")
            send.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(left - 1, (chat.connection.value as ConnectionState.Retrying).seconds)
            // Running out the countdown queues a service start, which is then delivered by hand to
            // reconnect.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(left))
            chat.service!!.get().onStartCommand(shadowOf(chat.app).nextStartedService, 0, 2)
            // The waiting "Hello?" goes out on the new socket as the second received line.
            assertTrue(chat.until { chat.connection.value == ConnectionState.Connected && chat.node.received.size == 2 })
            assertEquals("""$client {"type":"text/plain","data":"Hello?"}""", chat.node.received[1])
            val rows = listOf("Hello, how can I help?", "Where is my order?", "Hello?")
            assertTrue(chat.until { (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() } == rows })
        } finally {
            chat.stop()
        }
    }

    @Test
    fun theHeaderShowsTheAgentAndTheConnectionAndSendTakesTextWhileNoMessageWaits() {
        val chat = StandInChat("42")
        try {
            val storage = AppContainer.lifecycleObserver.storage
            assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
            val client = storage.loadId()
            val toolbar = chat.activity.findViewById<Toolbar>(R.id.toolbar)!!
            val input = chat.activity.findViewById<EditText>(R.id.input_text)!!
            val send = chat.activity.findViewById<View>(R.id.send)!!
            // Send is disabled while the input is empty.
            assertFalse(send.isEnabled)
            input.setText("Hi")
            assertTrue(chat.until { send.isEnabled })
            // With no agent and no history the message waits, and Send with it.
            send.performClick()
            input.setText("Anyone?")
            shadowOf(Looper.getMainLooper()).idle()
            // With a message waiting, new text leaves Send disabled.
            assertFalse(send.isEnabled)

            // Agent 7 sends name, title, photo and an online status; the header and avatar follow
            // and Send enables again.
            for ((type, data) in listOf("atom/user.name" to "Ann", "atom/user.title" to "Support", "atom/user.photo" to "ann.png", "atom/user" to "online")) {
                chat.node.agentSends(client, "7", type, data)
            }
            val avatar = chat.activity.findViewById<View>(R.id.avatar)!!
            assertTrue(chat.until { toolbar.title == "Ann" && toolbar.subtitle == "Support" && avatar.visibility == View.VISIBLE && send.isEnabled })
            // Agent 8 comes online with only a name and takes the header with no subtitle, while
            // agent 7 goes offline.
            for ((agent, type, data) in listOf(Triple("8", "atom/user.name", "Bob"), Triple("8", "atom/user", "online"), Triple("7", "atom/user", "offline"))) {
                chat.node.agentSends(client, agent, type, data)
            }
            assertTrue(chat.until { toolbar.title == "Bob" && toolbar.subtitle == null })
            chat.node.agentSends(client, "8", "atom/user", "offline")
            // Once agent 8 is offline too, the header falls back to Ann marked Offline.
            assertTrue(chat.until { toolbar.title == "Ann" && toolbar.subtitle == "Offline" })

            chat.node.connections.single().close(1001, "Going away")
            // After the drop the input shows the waiting hint and the subtitle no longer reads
            // Offline.
            assertTrue(chat.until { input.hint == "Waiting for the connection" && toolbar.subtitle != "Offline" })
        } finally {
            chat.stop()
        }
    }

    @Test
    fun anAgentsMarkdownShowsStruckThroughTextAndALink() {
        val chat = StandInChat("42")
        try {
            val storage = AppContainer.lifecycleObserver.storage
            assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
            // The strike markers and link syntax are removed from the shown text and become spans.
            chat.node.agentSays(storage.loadId(), "7", "It was ~~late~~, see [tracking](https://example.org/t)")
            val list = chat.activity.findViewById<RecyclerView>(R.id.recycler_view)!!
            val row = { (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text as? Spanned }.firstOrNull { "$it" == "It was late, see tracking" } }
            assertTrue(chat.until { row() != null })
            val text = row()!!
            val spans = text.getSpans(0, text.length, Any::class.java)
            // Spans come in text order: the struck word, then the link text.
            assertEquals(listOf("late", "tracking"), spans.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
            assertTrue(spans[0] is StrikethroughSpan && (spans[1] as URLSpan).url == "https://example.org/t")
        } finally {
            chat.stop()
        }
    }
}
