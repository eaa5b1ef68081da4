/*
 * Drives the chat list end to end. The StandInChat uses site1.chat.test as its widget host, and
 * storage already holds a saved contact form. Construction waits until the server node holds a
 * single history, whose key is the client id; @After releases the upload latch and stops the chat.
 * Small helpers read the adapter's view types, the list's text rows and the child holding a given
 * type. The tests cover message order and immediate sending, file uploads and their errors, the
 * contact form, the rating card and the agent typing row.
 */
package com.fensanix.sdk.ui.chat

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import app.container.AppContainer
import androidx.recyclerview.widget.RecyclerView
import com.fensanix.sdk.R
import com.fensanix.sdk.socket.JivoWebSocketService
import com.fensanix.sdk.ui.views.JivoRatingBar
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.time.Duration
import java.util.concurrent.CountDownLatch
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import rating.RatingFormState
import rating.RatingState
import rating.RatingView
import org.robolectric.Shadows.shadowOf

/** The chat list as the chat's state fills it, from the start with the stand-in servers. */
@RunWith(RobolectricTestRunner::class)
class ChatListTest {
    /**
     * Written before the chat starts so the contact form can fill from it; commit writes at once.
     */
    private val saved = RuntimeEnvironment.getApplication().getSharedPreferences("chat_sdk", 0).edit()
        .putString("contact_info", """{"name":"Ann","phone":"","email":"ann@example.com"}""").commit()
    private val chat = StandInChat("42") { api.widgetHosts["42"] = "site1.chat.test" }
    private val list = chat.activity.findViewById<RecyclerView>(R.id.recycler_view)!!
    /**
     * until blocks until the node has a history; its single key is this chat's client id.
     */
    private val client = chat.until { chat.node.histories.isNotEmpty() }.let { chat.node.histories.keys.single() }
    private val uploaded = CountDownLatch(1)

    private fun types() = chat.fragment.chatAdapter.let { adapter -> (0 until adapter.getItemCount()).map(adapter::getItemViewType) }

    private fun texts() = (0 until list.childCount).mapNotNull { (list.getChildAt(it) as? TextView)?.text?.toString() }

    /**
     * The list's children run opposite to the adapter's order: with three children, adapter index
     * 0 is child 2.
     */
    private fun row(type: Int) = list.getChildAt(list.childCount - 1 - types().indexOf(type))

    @After
    fun stop() {
        uploaded.countDown()
        chat.stop()
    }

    @Test
    fun messagesShowInTimeOrderAndASentOneAtOnce() {
        chat.node.agentSays(client, "7", "Second")
        // "First" is added to the history with an earlier timestamp after "Second" was said; the
        // restarted connection reloads the history and the list must put it first.
        chat.node.histories.getValue(client) += JSONObject().put("id", 99).put("from", "7").put("type", "text/plain")
            .put("text", "First").put("timestamp", 1000)
        chat.service!!.get().onStartCommand(Intent(JivoWebSocketService.ACTION_CONNECT), 0, 2)
        assertTrue(chat.until { texts() == listOf("First", "Second") })
        chat.activity.findViewById<EditText>(R.id.input_text)!!.setText("Third")
        chat.activity.findViewById<View>(R.id.send)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("First", "Second", "Third"), texts())
        assertEquals(13, types()[1])
    }

    @Test
    fun aPickedFileShowsItsUploadThenItsMessageAndAnErrorOnItsRow() {
        Robolectric.setupContentProvider(JivoChatFragmentTest.PickedFiles::class.java, "picked")
        fun pick(name: String, type: String, body: InputStream): Uri {
            val uri = Uri.parse("content://picked/$name?size=4&type=$type")
            shadowOf(chat.app.contentResolver).registerInputStream(uri, body)
            chat.fragment.handleContent(uri)
            return uri
        }
        // Transfer is not enabled yet, so the PDF row shows the disabled message.
        pick("a.pdf", "application/pdf", ByteArrayInputStream(ByteArray(4)))
        assertTrue(chat.until { types().contains(11) && (row(11).findViewById<TextView>(R.id.secondary_text)).text.isNotEmpty() })
        assertEquals(chat.app.getString(R.string.chat_file_transfer_disabled), row(11).findViewById<TextView>(R.id.secondary_text).text.toString())

        chat.api.enableFileTransfer("site1")
        // Four bytes of 1, then the read waits on the latch at end of stream, so the upload stays
        // in progress and its row keeps showing.
        pick("photo.png", "image/png", object : InputStream() {
            var left = 4
            override fun read(): Int = if (left-- > 0) 1 else -1.also { uploaded.await() }
        })
        assertTrue(chat.until { types().contains(10) })
        assertEquals(View.VISIBLE, row(10).findViewById<ProgressBar>(R.id.progress).visibility)
        // Releasing the latch lets the upload finish: its row goes and a message holding the
        // photo's URL appears.
        uploaded.countDown()
        assertTrue(chat.until { !types().contains(10) && texts().any { it.contains("/photo.png") } })
    }

    @Test
    fun theContactFormFillsFromTheSavedOneRefusesWhatIsWrongAndReachesTheChatServer() {
        // The form is the first adapter item and has filled its name from the saved info.
        assertTrue(chat.until { types().firstOrNull() == 15 && row(15).findViewById<EditText>(R.id.contact_name).text.toString() == "Ann" })
        val form = row(15)
        fun submit(name: String, email: String) {
            form.findViewById<EditText>(R.id.contact_name).setText(name)
            form.findViewById<EditText>(R.id.contact_email).setText(email)
            form.findViewById<View>(R.id.contact_send).performClick()
        }
        // The empty name and the incomplete email are refused, so only the third submit reaches
        // the server.
        submit("", "ann@example.com")
        submit("Ann", "ann@")
        submit("Ann Lee", "ann@example.org")
        assertTrue(chat.until { chat.node.received.any { it.contains("atom/user.contacts") } })
        assertEquals(listOf("""{"name":"Ann Lee","phone":"","email":"ann@example.org"}"""),
            chat.node.received.filter { it.contains("atom/user.contacts") }.map { JSONObject(it.substringAfter(" ")).getString("data") })
        assertTrue(chat.until { !types().contains(15) })
    }

    @Test
    fun theRatingShowsWhenAskedTakesAStarThenShowsItSentAndCloses() {
        chat.node.agentSends(client, "7", "atom/chat.rate", "")
        // The rating card comes before the contact form in the adapter.
        assertTrue(chat.until { types() == listOf(17, 15) })
        val forms = ArrayList<RatingFormState>()
        (AppContainer.mainComponent.rateProvider.get() as RatingView).stateFlow.observeForever { forms += (it as RatingState).formState }
        // A click on the bar's child at index 4 sends the rate "good".
        row(17).findViewById<JivoRatingBar>(R.id.rating_bar).getChildAt(4).performClick()
        assertTrue(chat.until { row(17).findViewById<TextView>(R.id.title).text == chat.app.getString(R.string.chat_rating_thanks) })
        assertTrue(chat.node.received.any { it.endsWith("""{"type":"atom/chat.rate","data":"good"}""") })
        assertEquals(listOf(RatingFormState.Draft(null, null), RatingFormState.Sending, RatingFormState.Sent("good")), forms)
        (row(17) as ViewGroup).getChildAt(0).performClick()
        assertTrue(chat.until { types() == listOf(15) })
    }

    @Test
    fun anAgentTypingShowsARowThatGoesAfterFiveSeconds() {
        chat.node.agentSends(client, "7", "atom/user.typing", "Let me check")
        assertTrue(chat.until { types().firstOrNull() == 14 && texts().last() == "Let me check" })
        // The expiry compares wall-clock ages, so real time passes along with the looper's.
        Thread.sleep(5000)
        // Advancing the looper's clock runs the delayed expiry check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(chat.until { !types().contains(14) })
    }
}
