package com.fensanix.sdk.ui.chat

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.container.AppContainer
import com.fensanix.sdk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JivoChatEndToEndTest {
    @Test
    fun theChatConnectsOnStartShowsTheAgentsMessageAndSendsWhatIsTypedButBlankText() {
        val chat = StandInChat("42")
        try {
            val storage = AppContainer.lifecycleObserver.storage
            assertTrue(chat.connected && chat.until { storage.loadId().isNotEmpty() })
            val client = storage.loadId()

            chat.node.agentSays(client, "7", "Hello, how can I help?")
            val list = chat.activity.findViewById<RecyclerView>(R.id.recycler_view)!!
            assertTrue(chat.until { (0 until list.childCount).any { (list.getChildAt(it) as? TextView)?.text == "Hello, how can I help?" } })

            val input = chat.activity.findViewById<EditText>(R.id.input_text)!!
            val send = chat.activity.findViewById<View>(R.id.send)!!
            for (text in listOf("  ", "Where is my order?")) {
                input.setText(text)
                send.performClick()
            }
            assertTrue(chat.until { chat.node.received.isNotEmpty() })
            assertEquals(listOf("""$client {"type":"text/plain","data":"Where is my order?"}"""), chat.node.received)
            assertEquals("", input.text.toString())
        } finally {
            chat.stop()
        }
    }
}
