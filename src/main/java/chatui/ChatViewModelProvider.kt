/*
 * Provides the chat screen's view model. Each get() takes one object from each of the seventeen
 * providers, casts it to its type and passes it to ChatViewModel.
 */
package chatui

import javax.inject.Provider
import androidx.lifecycle.ViewModel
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
    private val messageTransmitter: Provider<*>,
    private val storage: Provider<*>,
    private val agentRepository: Provider<*>,
    private val chatStateRepository: Provider<*>,
    private val profileRepository: Provider<*>,
    private val connectionStateRepository: Provider<*>,
    private val sendMessageRepository: Provider<*>,
    private val ratingRepository: Provider<*>,
    private val pendingRepository: Provider<*>,
    private val contactFormRepository: Provider<*>,
    private val paginationRepository: Provider<*>,
    private val sdkContext: Provider<*>,
    private val logsRepository: Provider<*>,
    private val typingRepository: Provider<*>,
    private val uploadRepository: Provider<*>,
    private val unreadRepository: Provider<*>,
    private val historyRepository: Provider<*>
) : Provider<ViewModel> {
    /**
     * The arguments follow ChatViewModel's order, not the order of the fields, so each provider is
     * matched by name. ProfileController comes from profileRepository, ListStore from
     * logsRepository, UploadViewModel from uploadRepository and RatingView from ratingRepository.
     * A provider that gives another type fails here with a ClassCastException. Every get() asks
     * each provider again, so whether view models share objects depends on how those providers are
     * scoped.
     */
    override fun get(): ViewModel = ChatViewModel(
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
