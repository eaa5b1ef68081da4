/*
 * Tests the chat view model as the chat activity and its single fragment create it under
 * Robolectric. All repositories come from one SDK component, so each test can push history,
 * typing, pending, connection or agent state and read what the transmitter queued. Each test sets
 * up state, opens the activity, idles the main looper so posted work runs, and then checks the
 * merged state, the derived toolbar and input states, the outbox, or the recycler rows.
 */
package app.chat

import agent.Agent
import agent.AgentStatus
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.agent.AgentsState
import app.container.AppContainer
import app.history.HistoryMessage
import app.history.HistoryState
import app.messages.FirstPosition
import app.messages.LastPosition
import app.messages.MessageItem
import app.messages.MiddlePosition
import app.state.CountDownLiveData
import app.state2.drain
import app.ui.viewmodel.ItemData
import com.fensanix.sdk.R
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import com.fensanix.sdk.ui.chat.JivoChatActivity
import com.fensanix.sdk.ui.chat.JivoChatFragment
import di.SdkComponentImpl
import app.history.HistoryRepository
import app.transmitter.MessageTransmitter
import app.agent.AgentRepositoryImpl
import app.chatstate.ChatStateRepository
import model.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import typing.TypingRepositoryImpl
import util.dp

@RunWith(RobolectricTestRunner::class)
class ChatViewModelTest {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the container
     * exists before the fields below read AppContainer.mainComponent.
     */
    init {
        AppContainer.init(RuntimeEnvironment.getApplication(), "42")
    }

    private val component = SdkComponentImpl(AppContainer.mainComponent)
    private val history = component.historyRepositoryProvider.get() as HistoryRepository
    private val transmitter = component.messageTransmitterProvider.get() as MessageTransmitter
    /**
     * The controller is only built here. open() runs setup later, so each test decides what state
     * exists before the activity starts.
     */
    private val controller = Robolectric.buildActivity(JivoChatActivity::class.java)

    private fun open(): ChatViewModel {
        controller.setup()
        // single() throws unless the activity hosts exactly one fragment.
        return (controller.get().supportFragmentManager.fragments.single() as JivoChatFragment).viewModel
    }

    /**
     * Runs every due main-looper task, so updates the view model posts arrive before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The timestamp is 1000 plus the id, so message 2 has timestamp 1002.
     */
    private fun message(id: Long, from: String, text: String, type: String = "text/plain") =
        HistoryMessage(id, from, type, text, 1000 + id)

    @Test
    fun theStreamsAreMergedIntoTheChatInputAndControlsStates() {
        val viewModel = open()
        listOf(viewModel.toolbarState, viewModel.inputState).forEach { it.observeForever(Observer {}) }
        val typing = component.typingRepositoryProvider.get() as TypingRepositoryImpl
        typing.addInsight(7, "Hello")
        typing.drain()
        history.stateFlow.setValue(HistoryState(listOf(message(1, "7", "Hi"))))
        viewModel.pendingRepository.save(ClientMessage.createText("Later"))
        viewModel.typingName.value = "draft"
        (viewModel.connectionStateRepository.getState() as CountDownLiveData).update(ConnectionState.Waiting(0, 0))
        idle()

        val state = viewModel.state.value!!
        assertEquals(listOf(message(1, "7", "Hi")), state.history.messages)
        assertEquals(listOf(7L), state.typing.agents.map { it.agentId })
        assertEquals("Later", state.pending.message!!.text)
        // The draft sets hasText, the saved message sets hasPendingMessage, and the Waiting
        // connection clears isConnected. The second state also sees the history message, while
        // isEnabled stays false.
        assertEquals(InputState(hasFile = false, hasText = true, isConnected = false, hasPendingMessage = true), viewModel.toolbarState.value)
        assertEquals(ControlsState(isEnabled = false, isConnected = false, hasPendingMessage = true, hasMessages = true), viewModel.inputState.value)
    }

    @Test
    fun aMessageIsSentWhenTheChatCanTakeItElseQueuedUntilTheSocketOpensOrAnAgentComesOnline() {
        val viewModel = open()
        val storage = viewModel.storage
        // After the blank send and the "first" send, only "first" is pending and the outbox stays
        // empty because the connection is not open.
        viewModel.sendMessage(ClientMessage.createText("  "))
        viewModel.sendMessage(ClientMessage.createText("first"))
        idle()
        assertEquals(emptyList<SocketMessage>(), transmitter.outbox)
        assertEquals("first", viewModel.state.value!!.pending.message!!.text)

        (viewModel.connectionStateRepository.getState() as CountDownLiveData).update(ConnectionState.Connected)
        idle()
        assertEquals(listOf(SocketMessage("text/plain", "first")), transmitter.outbox)
        assertNull(viewModel.state.value!!.pending.message)

        // With the chat marked not started, "second" is held back until an agent comes online.
        storage.isChatStarted = false
        viewModel.sendMessage(ClientMessage.createText("second"))
        idle()
        assertEquals(1, transmitter.outbox.size)
        (component.agentRepositoryProvider.get() as AgentRepositoryImpl).stateFlow.value = AgentsState(listOf(Agent("7", AgentStatus.Online)))
        idle()
        assertEquals(SocketMessage("text/plain", "second"), transmitter.outbox.last())

        // Once history holds a message, a send with the chat not started goes out immediately,
        // without idling the looper.
        history.stateFlow.setValue(HistoryState(listOf(message(1, "7", "Hi"))))
        storage.isChatStarted = false
        viewModel.sendMessage(ClientMessage.createText("third"))
        assertEquals(SocketMessage("text/plain", "third"), transmitter.outbox.last())
    }

    @Test
    fun anEmptyChatIsShownAfterASecondAndHiddenTwoSecondsAfterTheNextUpdate() {
        val viewModel = open()
        // The empty chat becomes visible after one second. An agent update keeps it visible, and
        // two more seconds hide it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertTrue(viewModel.state.value!!.isVisible)
        (component.agentRepositoryProvider.get() as AgentRepositoryImpl).stateFlow.value = AgentsState(emptyList())
        idle()
        assertTrue(viewModel.state.value!!.isVisible)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        assertFalse(viewModel.state.value!!.isVisible)
    }

    @Test
    fun showingTheChatMarksTheLastAgentMessageReadOnce() {
        // Message 2 is from agent 7. Pausing and resuming still produces only one read receipt for
        // it, the last read timestamp becomes its 1002, and the chat state becomes true.
        history.stateFlow.setValue(HistoryState(listOf(message(1, "", "Hello"), message(2, "7", "Hi"))))
        open()
        controller.pause().resume()
        assertEquals(listOf(SocketMessage.readReceipt(2)), transmitter.outbox)
        assertEquals(1002L, history.state.lastReadTimestamp)
        assertEquals(true, (component.chatStateRepositoryProvider.get() as ChatStateRepository).stateFlow.value)
    }

    @Test
    fun historyIsGroupedIntoRowsThatTheirDelegatesBuild() {
        history.stateFlow.setValue(
            HistoryState(
                listOf(
                    message(1, "7", "a"), message(2, "7", "b"), message(3, "7", "c"),
                    message(4, "", "https://host/p.png", "image/png"), message(5, "7", "d"),
                    message(6, "8", "https://host/f.pdf", "application/pdf")
                )
            )
        )
        val viewModel = open()
        idle()

        @Suppress("UNCHECKED_CAST")
        val items = viewModel.uiState.value as List<ItemData>
        // Six messages become seven items. Items five to seven carry the first, middle and last
        // positions.
        assertEquals(listOf(15, 8, 12, 7, 12, 12, 12), items.map { it.type })
        assertEquals(listOf(FirstPosition, MiddlePosition, LastPosition), items.drop(4).map { (it.getData() as MessageItem).position })

        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Reversing the children and dropping two leaves rows from newest to oldest; rows "c" and
        // "b" have top margins of 4dp and 16dp.
        val rows = (0 until list.childCount).map { list.getChildAt(it) }.reversed().drop(2)
        assertTrue(rows.all { list.getChildViewHolder(it) is ChatViewHolder })
        assertEquals(listOf("d", "https://host/p.png", "c", "b", "a"), rows.map { (it as TextView).text.toString() })
        assertEquals(listOf(4.dp, 16.dp), rows.subList(2, 4).map { (it.layoutParams as android.view.ViewGroup.MarginLayoutParams).topMargin })
    }
}
