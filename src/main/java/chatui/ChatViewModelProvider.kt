package chatui

import E9.a_2
import androidx.lifecycle.Z_2
import app.agent.AgentRepository
import app.chat.ChatViewModel
import app.chatstate.ChatStateRepository
import app.connection.ConnectionStateRepository
import app.history.HistoryRepository
import app.logs.ListStore
import app.pagination.PaginationRepository
import app.pending.PendingRepository
import app.profile.ProfileController
import app.send.SendMessageRepository
import app.storage.ProfileStorage
import app.transmitter.MessageTransmitter
import app.unread.UnreadRepository
import app.upload.UploadViewModel
import contacts.ContactFormRepository
import rating.RatingView
import sdk.context.SdkContext
import typing.TypingRepository

/**
 * Makes the chat screen's view model from the SDK's objects.
 */
class ChatViewModelProvider(
    private val messageTransmitter: a_2<*>,
    private val storage: a_2<*>,
    private val agentRepository: a_2<*>,
    private val chatStateRepository: a_2<*>,
    private val profileRepository: a_2<*>,
    private val connectionStateRepository: a_2<*>,
    private val sendMessageRepository: a_2<*>,
    private val ratingRepository: a_2<*>,
    private val pendingRepository: a_2<*>,
    private val contactFormRepository: a_2<*>,
    private val paginationRepository: a_2<*>,
    private val sdkContext: a_2<*>,
    private val logsRepository: a_2<*>,
    private val typingRepository: a_2<*>,
    private val uploadRepository: a_2<*>,
    private val unreadRepository: a_2<*>,
    private val historyRepository: a_2<*>
) : a_2<Z_2> {
    override fun get(): Z_2 = ChatViewModel(
        agentRepository.get() as AgentRepository,
        profileRepository.get() as ProfileController,
        connectionStateRepository.get() as ConnectionStateRepository,
        chatStateRepository.get() as ChatStateRepository,
        historyRepository.get() as HistoryRepository,
        paginationRepository.get() as PaginationRepository,
        sendMessageRepository.get() as SendMessageRepository,
        typingRepository.get() as TypingRepository,
        messageTransmitter.get() as MessageTransmitter,
        logsRepository.get() as ListStore,
        uploadRepository.get() as UploadViewModel,
        storage.get() as ProfileStorage,
        sdkContext.get() as SdkContext,
        pendingRepository.get() as PendingRepository,
        contactFormRepository.get() as ContactFormRepository,
        unreadRepository.get() as UnreadRepository,
        ratingRepository.get() as RatingView
    )
}
