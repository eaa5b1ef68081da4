package com.fensanix.sdk.ui.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.container.AppContainer
import app.history.HistoryRepository
import com.fensanix.sdk.R
import com.fensanix.sdk.socket.JivoWebSocketService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OwnIdTest {
    @Test
    fun aMessageTypedBeforeTheFirstConnectionIsSentAndTheClientsOwnRowsAndReceiptsFollowItsId() {
        // The lambda runs after the screen is set up but before its service is started, so the
        // message is typed before any connection exists.
        val chat = StandInChat("42") { send(this, "Are you there?") }
        try {
            assertTrue(chat.until { chat.node.received.isNotEmpty() })
            // Each line the node receives begins with the client's id followed by a space.
            val client = chat.node.received[0].substringBefore(" ")
            assertEquals("""$client {"type":"text/plain","data":"Are you there?"}""", chat.node.received.single())

            chat.node.agentSays(client, "7", "Yes")
            chat.node.agentSays(client, "7", "How can I help?")
            // The service is sent ACTION_CONNECT by hand with start id 2, after which the list
            // must reach four rows.
            chat.service!!.get().onStartCommand(Intent(JivoWebSocketService.ACTION_CONNECT), 0, 2)
            val list = chat.fragment.chatAdapter
            // Newest first: the contact form, the agent's two messages as a run of agent rows, then
            // the client's own row.
            assertTrue(chat.until { list.getItemCount() == 4 })
            assertEquals(listOf(15, 12, 12, 13), (0 until 4).map { list.getItemViewType(it) })

            // A receipt goes once for the agent's last message, and none for the client's own.
            chat.screen.pause().resume()
            // The first resume sends one receipt. The second resume sends none, so the third line
            // received is the client's own "An order".
            assertTrue(chat.until { chat.node.received.size == 2 })
            chat.screen.pause().resume()
            send(chat, "An order")
            assertTrue(chat.until { chat.node.received.size == 3 })
            chat.service.get().onStartCommand(Intent(JivoWebSocketService.ACTION_CONNECT), 0, 3)
            // The history is read through mainComponent's cryptoProvider and must hold the
            // client's two messages and the agent's two before the last resume.
            val history = AppContainer.mainComponent.cryptoProvider.get() as HistoryRepository
            assertTrue(chat.until { history.state.messages.size == 4 })
            chat.screen.pause().resume()
            send(chat, "Bye")
            assertTrue(chat.until { chat.node.received.size == 4 })
            // Of the four lines received, only the second is a receipt.
            assertEquals(listOf(false, true, false, false), chat.node.received.map { it.contains("atom/message.ack") })
        } finally {
            chat.stop()
        }
    }

    private fun send(chat: StandInChat, text: String) {
        chat.activity.findViewById<EditText>(R.id.input_text)!!.setText(text)
        chat.activity.findViewById<View>(R.id.send)!!.performClick()
    }
}
