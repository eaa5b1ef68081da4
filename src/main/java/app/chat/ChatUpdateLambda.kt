/*
 * Merges updates from several observed sources into one MediatorLiveData of ChatState, with kind
 * choosing the branch. Most branches copy the current state with the new piece, and three of them
 * then pass the result to the view model's onStateChanged. When the socket connects, or any agent
 * is online, a held pending message is sent through the view model and the pending store is
 * cleared. The history branch also posts or cancels the view model's empty-history task on its
 * handler.
 */
package app.chat

import androidx.lifecycle.MediatorLiveData
import agent.AgentStatus
import app.agent.AgentsState
import app.history.HistoryState
import app.pending.PendingState
import model.ConnectionState as SocketState
import typing.TypingState

/**
 * Values 0 to 3 of kind are handled explicitly, and any other value falls through to the typing
 * branch.
 */
class ChatUpdateLambda : Function1<Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val viewModel: ChatViewModel

    @JvmField
    val liveData: MediatorLiveData<*>

    constructor(viewModel: ChatViewModel, liveData: MediatorLiveData<*>) {
        // This constructor always builds the agents branch.
        kind = 3
        this.viewModel = viewModel
        this.liveData = liveData
    }

    constructor(liveData: MediatorLiveData<*>, viewModel: ChatViewModel, kind: Int) {
        this.kind = kind
        this.liveData = liveData
        this.viewModel = viewModel
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(observed: Any?): Any? {
        // Every branch treats the shared live data as holding ChatState. A null current value
        // makes the copies yield null or ends the branch early.
        val liveData = this.liveData as MediatorLiveData<ChatState?>
        when (kind) {
            0 -> {
                val pending = observed as PendingState
                liveData.value = liveData.value?.copy(pending = pending)
                // Any pending message marks the chat as started, even before it is sent.
                if (pending.message != null) {
                    viewModel.storage.isChatStarted = true
                }
            }
            1 -> {
                val socket = observed as SocketState
                liveData.value = liveData.value?.copy(socket = socket)
                // sendMessage runs before clear, so the message is taken from the state before the
                // store is emptied.
                if (socket is SocketState.Connected) {
                    val current = liveData.value ?: return Unit
                    val message = current.pending.message
                    if (message != null) {
                        viewModel.sendMessage(message)
                        viewModel.pendingRepository.clear()
                    }
                }
            }
            2 -> {
                val task = viewModel.emptyHistoryTask
                val handler = viewModel.handler
                val history = observed as HistoryState?
                val value = liveData.value ?: return Unit
                liveData.value = value.copy(history = history!!)
                // Runs the delayed task only while there is nothing to show
                if (history.messages.isEmpty() && !value.isLoading && value.pending.message == null) {
                    handler.postDelayed(task, 1000L)
                } else {
                    handler.removeCallbacks(task)
                }
                // The callback receives the state after the history copy, not the earlier value.
                viewModel.onStateChanged(liveData.value ?: return Unit)
                val storage = viewModel.storage
                if (history.messages.isNotEmpty()) {
                    // With a non-empty history this is true only for exactly one message; for
                    // example, three messages set it to false.
                    viewModel.storage.isChatStarted = history.messages.size == 1
                }
                // Blank contact info is never sent, and nothing is sent while the history is
                // empty.
                if (storage.contactInfo.isNotBlank() && history.messages.isNotEmpty()) {
                    viewModel.contactFormRepository.sendContactInfo(storage.contactInfo)
                }
            }
            3 -> {
                val agentsState = observed as AgentsState?
                val value = liveData.value ?: return Unit
                // The agents state is not written into ChatState. This branch only reports the
                // current state and may flush the pending message.
                viewModel.onStateChanged(value)
                if (agentsState!!.agents.any { it.status == AgentStatus.Online }) {
                    val current = liveData.value ?: return Unit
                    val message = current.pending.message
                    if (message != null) {
                        viewModel.sendMessage(message)
                        viewModel.pendingRepository.clear()
                    }
                }
            }
            else -> {
                val typing = observed as TypingState?
                liveData.value = liveData.value?.copy(typing = typing!!)
                // Reads the value back after the copy, so onStateChanged sees the new typing
                // state.
                val current = liveData.value ?: return Unit
                viewModel.onStateChanged(current)
            }
        }
        return Unit
    }
}
