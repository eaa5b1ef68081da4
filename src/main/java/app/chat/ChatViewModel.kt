/*
 * Gathers the chat's state from many repositories into one ChatState and derives the screen's
 * streams from it. Each repository stream is added as a source of the `state` mediator, whose
 * update lambdas copy their slice into the current state; `uiState`, `headerState`, `toolbarState`
 * and `inputState` are then mapped from that mediator, and the last two also watch connection
 * state directly. Outgoing text goes through `sendMessage`, which either sends it at once or
 * stores it as pending, while `setActive` sends read receipts. The companion builds list rows: it
 * groups consecutive messages into first, middle and last positions and picks a row kind from the
 * sender and media category.
 */
package app.chat

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.agent.AgentRepository
import app.background.ValueMapper
import app.ui.viewmodel.ItemData as ChatListItem
import app.chatstate.ChatStateRepository
import app.connection.ConnectionStateRepository
import contacts.ContactFormRepository
import contacts.ContactFormState
import app.events.EventChannel
import app.history.HistoryState as ChatHistoryState
import app.history.HistoryRepository
import app.logs.ListStore
import app.messages.AgentMessageItem
import app.messages.ClientFileMessageItem
import app.messages.ClientMessageItem
import app.messages.FirstPosition
import app.messages.LastPosition
import app.messages.MessageItem
import app.messages.MessageKeyEntry
import app.messages.MiddlePosition
import app.messages.OutgoingMessageItem
import app.messages.SystemMessageItem
import app.messages.UnknownMessageItem
import app.pagination.PaginationRepository
import app.pending.PendingRepository
import app.pending.PendingState
import app.profile.ProfileController
import rating.RatingState
import rating.RatingView
import sdk.context.SdkContext
import app.send.SendMessageRepository
import app.send.SendMessageState
import app.storage.ProfileStorage
import app.transmitter.MessageTransmitter
import typing.TypingRepository
import app.unread.UnreadRepository as UnsupportedRepository
import app.unread.UnreadState as UnsupportedState
import app.upload.UploadFilesState
import app.upload.UploadViewModel
import app.util.MessageTypeUtils
import com.fensanix.sdk.model.pojo.message.ClientMessage
import com.fensanix.sdk.model.pojo.socket.SocketMessage
import java.util.TreeMap
import messaging.MessageSender
import files.SelectedFile

class ChatViewModel(
    agentRepository: AgentRepository,
    profileRepository: ProfileController,
    connectionStateRepository: ConnectionStateRepository,
    chatStateRepository: ChatStateRepository,
    historyRepository: HistoryRepository,
    paginationRepository: PaginationRepository,
    sendMessageRepository: SendMessageRepository,
    typingRepository: TypingRepository,
    messageTransmitter: MessageTransmitter,
    logsRepository: ListStore,
    uploadRepository: UploadViewModel,
    storage: ProfileStorage,
    sdkContext: SdkContext,
    pendingRepository: PendingRepository,
    contactFormRepository: ContactFormRepository,
    unsupportedRepository: UnsupportedRepository,
    ratingRepository: RatingView
) : ViewModel() {

    val agentRepository = agentRepository
    private val profileRepository = profileRepository
    val connectionStateRepository = connectionStateRepository
    val chatStateRepository = chatStateRepository
    val historyRepository = historyRepository
    val paginationRepository = paginationRepository
    private val sendMessageRepository = sendMessageRepository
    val messageTransmitter = messageTransmitter
    val uploadRepository = uploadRepository
    val storage = storage
    val sdkContext = sdkContext
    val pendingRepository = pendingRepository
    val contactFormRepository = contactFormRepository
    private val ratingRepository = ratingRepository
    /**
     * Bound to the main looper, so tasks posted here run on the main thread, where LiveData values
     * may be set directly.
     */
    val handler = Handler(Looper.getMainLooper())
    /**
     * Posted by `onStateChanged` with a 2000 ms delay while the state is visible, and removed when
     * it is not.
     */
    private val hideTask = ViewModelTask(this, 1)
    val emptyHistoryTask = ViewModelTask(this, 0)
    /**
     * Single source of truth for the screen; every source added in `init` replaces its value with
     * an updated copy.
     */
    val state = MediatorLiveData<ChatState>()

    /** Sends a message by the rules of [sendMessage]; quick replies use it. */
    val sender = MessageSender(::sendMessage)

    init {
        // Holds the value until the first source emits, so the lambdas below can rely on a
        // non-null current state.
        val initialState = ChatState("", false, false, ChatHistoryState(), SendMessageState(), emptyList(), UploadFilesState(), PendingState(), ContactFormState(), UnsupportedState(), RatingState())
        state.value = initialState
        val profileFlow = profileRepository.getStateFlow()
        val profileLambda = StateUpdateLambda(4, state)
        // Kotlin runs this block in declaration order, after the properties above and before those
        // below. Lambdas given `this` here must therefore not run before `uiState` and later
        // properties exist. MediatorLiveData only observes its sources while it has an active
        // observer.
        state.addSource(profileFlow, ObserverAdapter(profileLambda, 1))
        val pendingFlow = pendingRepository.stateFlow
        val pendingLambda = ChatUpdateLambda(state, this, 0)
        state.addSource(pendingFlow, ObserverAdapter(pendingLambda, 1))
        val socketFlow = connectionStateRepository.getState()
        val socketLambda = ChatUpdateLambda(state, this, 1)
        state.addSource(socketFlow, ObserverAdapter(socketLambda, 1))
        val historyFlow = historyRepository.stateFlow
        val historyLambda = ChatUpdateLambda(state, this, 2)
        state.addSource(historyFlow, ObserverAdapter(historyLambda, 1))
        val agentFlow = agentRepository.stateFlow
        val agentLambda = ChatUpdateLambda(this, state)
        state.addSource(agentFlow, ObserverAdapter(agentLambda, 1))
        val typingFlow = typingRepository.observeTypings()
        val typingLambda = ChatUpdateLambda(state, this, 4)
        state.addSource(typingFlow, ObserverAdapter(typingLambda, 1))
        // If `state.value` is null, `copy` yields null and the state stays null. A value of
        // another type fails the cast with ClassCastException.
        state.addSource(contactFormRepository.getStateFlow(), ObserverAdapter({ form: Any? -> state.value = state.value?.copy(contactForm = form as ContactFormState) }, 1))
        state.addSource(sendMessageRepository.stateFlow, ObserverAdapter({ sent: Any? -> state.value = state.value?.copy(send = sent as SendMessageState) }, 1))
        val logsSource = logsRepository.items
        val logsLambda = StateUpdateLambda(this, state)
        state.addSource(logsSource, ObserverAdapter(logsLambda, 1))
        val uploadFlow = uploadRepository.filesFlow
        val uploadLambda = StateUpdateLambda(7, state)
        state.addSource(uploadFlow, ObserverAdapter(uploadLambda, 1))
        val unsupportedFlow = unsupportedRepository.stateFlow
        val unsupportedLambda = StateUpdateLambda(5, state)
        state.addSource(unsupportedFlow, ObserverAdapter(unsupportedLambda, 1))
        val ratingFlow = ratingRepository.stateFlow
        val ratingLambda = StateUpdateLambda(8, state)
        state.addSource(ratingFlow, ObserverAdapter(ratingLambda, 1))
    }

    /**
     * Mapped only after `init` has added all sources, so it sees the fully combined state.
     */
    val uiState = Transformations.map(state, StateMapper(this, 0))
    val eventChannel = EventChannel()
    val typingState = Transformations.map(typingRepository.observeTypings(), StateMapper(this, 1))
    val typingName = MutableLiveData<String>("")
    val connectionSource = MutableLiveData<SelectedFile?>()
    /**
     * Stays null until something observes it, which matters to `sendMessage`, as that method reads
     * its value directly.
     */
    val agents = Transformations.map(agentRepository.stateFlow, ValueMapper(6))
    val chatStateSource = Transformations.map(chatStateRepository.stateFlow, ValueMapper(7))

    /**
     * Combines the typing name, connection state, chat state and `connectionSource` into one
     * toolbar value, starting from an all-false InputState, and exposes only the mapped result.
     */
    val toolbarState = run {
        val toolbarMediator = MediatorLiveData<InputState>()
        val initialToolbarState = InputState(false, false, false, false)
        toolbarMediator.value = initialToolbarState

        val nameLambda = StateUpdateLambda(9, toolbarMediator)
        toolbarMediator.addSource(typingName, ObserverAdapter(nameLambda, 1))

        val connStateFlow = connectionStateRepository.getState()
        val connStateLambda = StateUpdateLambda(10, toolbarMediator)
        toolbarMediator.addSource(connStateFlow, ObserverAdapter(connStateLambda, 1))

        val stateMediatorLambda = StateUpdateLambda(11, toolbarMediator)
        toolbarMediator.addSource(state, ObserverAdapter(stateMediatorLambda, 1))

        val sourceLambda = StateUpdateLambda(0, toolbarMediator)
        toolbarMediator.addSource(connectionSource, ObserverAdapter(sourceLambda, 1))

        Transformations.map(toolbarMediator, ValueMapper(2))
    }

    val uploadProgress = Transformations.map(uploadRepository.filesFlow, ValueMapper(3))
    val dialogTrigger = MutableLiveData<Unit>()
    val headerState = Transformations.map(state, ValueMapper(4))

    /**
     * Works like `toolbarState`, but feeds controls from connection state and the combined chat
     * state, starting from an all-false ControlsState.
     */
    val inputState = run {
        val inputSource = MutableLiveData<Unit>()
        val typingMediator = MediatorLiveData<ControlsState>()
        val initialTypingState = ControlsState(false, false, false, false)
        typingMediator.value = initialTypingState

        val inputLambda = StateUpdateLambda(1, typingMediator)
        typingMediator.addSource(inputSource, ObserverAdapter(inputLambda, 1))

        val connSourceForTyping = connectionStateRepository.getState()
        val stateLambdaForTyping = StateUpdateLambda(2, typingMediator)
        typingMediator.addSource(connSourceForTyping, ObserverAdapter(stateLambdaForTyping, 1))

        val stateSourceLambdaForTyping = StateUpdateLambda(3, typingMediator)
        typingMediator.addSource(state, ObserverAdapter(stateSourceLambdaForTyping, 1))

        Transformations.map(typingMediator, ValueMapper(5))
    }

    /**
     * The parameter shadows the property, so `this.state` is needed to reach the mediator.
     */
    fun onStateChanged(state: ChatState) {
        if (state.isVisible) {
            // Each visible update posts the task again after 2000 ms.
            handler.postDelayed(hideTask, 2000L)
        } else {
            // The task is cancelled before the state is marked hidden, so a pending task cannot
            // act after the change.
            handler.removeCallbacks(hideTask)
            val currentState = this.state.value
            if (currentState != null) {
                this.state.value = currentState.copy(isVisible = false)
            } else {
                // With no current state there is nothing to copy, so the mediator stays null.
                this.state.value = null
            }
        }
    }

    /**
     * Blank text is dropped silently: it is neither sent nor kept as pending.
     */
    fun sendMessage(message: ClientMessage) {
        if (message.text.isBlank()) return

        val historyItems = state.value?.history?.messages

        // A null `agents` value makes `isNotEmpty() == true` false, so an unobserved agent list
        // counts as no agents. Example: chat not started, `agents` null and history empty leads to
        // the message being saved as pending.
        val onlineAgents = this.agents.value as Collection<*>?
        // Without a started chat, an agent or any history the message is kept as pending.
        if (storage.isChatStarted || onlineAgents?.isNotEmpty() == true || historyItems?.isNotEmpty() == true) {
            // The message is recorded in the send repository before the socket frame goes out.
            sendMessageRepository.send(message)
            val socketMessage = SocketMessage.clientMessage(message)
            messageTransmitter.send(socketMessage)
        } else {
            pendingRepository.save(message)
        }
    }

    /**
     * Inactive is forwarded to the repository too, but only activation can send a read receipt.
     */
    fun setActive(active: Boolean) {
        chatStateRepository.setActive(active)
        
        if (!active) return
        
        val historyState = historyRepository.state
        val lastItem = historyState.messages.lastOrNull()
        // Read receipts are sent only for the last history item, and only if someone other than
        // the own profile id sent it; an empty history does nothing.
        if (lastItem != null && lastItem.from != profileRepository.getId()) {
            // Example: the last agent message is at 1500 and `lastReadTimestamp` is 1200, so a
            // receipt for its id is sent and 1500 is passed to `markAsRead`. Equal timestamps skip
            // both steps.
            if (lastItem.timestamp != historyState.lastReadTimestamp) {
                val socketMessage = SocketMessage.readReceipt(lastItem.id)
                messageTransmitter.send(socketMessage)
                historyRepository.markAsRead(lastItem.timestamp)
            }
        }
    }

    companion object {
        /**
         * Probes upward from `pos` until it finds an unused key, so an item never overwrites
         * another. Example: with keys 5 and 6 taken, `pos` 5 stores the item at 7. Past
         * Long.MAX_VALUE the increment wraps to Long.MIN_VALUE.
         */
        fun putAtFreeKey(map: TreeMap<Long, MessageKeyEntry>, pos: Long, item: MessageKeyEntry) {
            var key = pos
            while (map[key] != null) {
                key++
            }
            map[key] = item
        }

        /**
         * Flushes a buffered run of messages into `output` and clears the buffer so the caller can
         * reuse it. An empty buffer adds nothing.
         */
        fun appendMessageItems(authorId: String, items: ArrayList<MessageItem>, output: ArrayList<ChatListItem>) {
            if (items.size == 1) {
                // A lone item keeps the position it already has.
                output += buildMessageItem(authorId, items[0])
            } else {
                for ((index, item) in items.withIndex()) {
                    // Index 0 is checked first, so a run of two gets First then Last, and a run of
                    // three gets First, Middle, Last.
                    val position = when (index) {
                        0 -> FirstPosition
                        items.size - 1 -> LastPosition
                        else -> MiddlePosition
                    }
                    
                    // Each positioned kind is rebuilt with the new position, keeping its other
                    // fields. System and unknown items pass through unchanged.
                    val itemWithPosition = when (item) {
                        is AgentMessageItem -> AgentMessageItem(item.message, position, item.flag)
                        is ClientMessageItem -> ClientMessageItem(item.message, position)
                        is OutgoingMessageItem -> OutgoingMessageItem(item.message, position)
                        is ClientFileMessageItem -> ClientFileMessageItem(item.state, position)
                        is SystemMessageItem, is UnknownMessageItem -> item
                    }
                    output += buildMessageItem(authorId, itemWithPosition)
                }
            }
            items.clear()
        }

        fun buildMessageItem(clientId: String, item: MessageItem): ChatListItem {
            // Items sent by the client itself (or without a valid sender) use the client-side kinds.
            if (item.senderId.isBlank() || item.senderId.toLongOrNull() == null || item.senderId == clientId) {
                // File items are handled before the media category is checked; "photo" picks one
                // row kind and every other file type another.
                if (item is ClientFileMessageItem) {
                    if (item.state.type == "photo") {
                        return ChatListItem(10, item, false)
                    }
                    return ChatListItem(11, item, false)
                }
                
                val typeMappedKey = MessageTypeUtils.categoryOf(item.mediaType)
                if (typeMappedKey == "document") {
                    if (MessageTypeUtils.showsAsText(item.content)) {
                        // A document shown as text gets the same row as a plain client message.
                        return ChatListItem(item, 3)
                    }
                    return ChatListItem(6, item, false)
                }
                if (typeMappedKey == "photo") {
                    return ChatListItem(7, item, false)
                }
                return ChatListItem(item, 3)
            } else {
                // Mirrors the client branch with separate row kinds: documents shown as text and
                // all other categories fall back to the `ChatListItem(item, 2)` form.
                val typeMappedKey = MessageTypeUtils.categoryOf(item.mediaType)
                if (typeMappedKey == "document") {
                    if (MessageTypeUtils.showsAsText(item.content)) {
                        return ChatListItem(item, 2)
                    }
                    return ChatListItem(8, item, false)
                }
                if (typeMappedKey == "photo") {
                    return ChatListItem(9, item, false)
                }
                return ChatListItem(item, 2)
            }
        }
    }
}
