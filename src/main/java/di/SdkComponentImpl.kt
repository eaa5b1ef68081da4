package di

import E9.a_2
import app.agent.AgentRepositoryImpl
import app.chatstate.ChatStateRepository
import app.connection.ConnectionStateRepository
import app.history.HistoryRepository
import app.image.ImageLoaders
import app.logs.ListStore
import app.pagination.PaginationRepository
import app.pending.PendingRepository
import app.profile.ProfileController
import app.profile.ProfilePresenter
import app.scheduling.ExecutorHolder
import app.send.SendMessageRepository
import app.storage.ProfileStorage
import app.transmitter.MessageTransmitter
import app.unread.UnreadRepository
import app.upload.UploadFilesRepository
import app.upload.UploadViewModel
import contacts.ContactsPresenter
import network.MediaApi
import rating.RatingRepository
import sdk.context.SdkContext
import typing.TypingRepositoryImpl

/**
 * The SDK's graph: each provider makes its object once.
 */
class SdkComponentImpl(context: SdkContext, storage: ProfileStorage) {
    val sdkComponentImpl = this
    private val schedulers = ExecutorHolder()

    val sdkContextProvider = provide { context }
    val storageProvider = provide { storage }
    val messageTransmitterProvider = provide { MessageTransmitter() }
    val messageLogProvider = provide { ListStore() }
    val imageLoaderProvider = provide { ImageLoaders.fromHolder(context.appContext) }
    val uploadRepositoryProvider: a_2<UploadViewModel> = provide { UploadFilesRepository(context, schedulers, MediaApi(storage), storage) }
    val historyRepositoryProvider = provide { HistoryRepository() }
    val agentRepositoryProvider = provide { AgentRepositoryImpl() }
    val chatStateRepositoryProvider = provide { ChatStateRepository() }
    val profileRepositoryProvider: a_2<ProfileController> = provide { ProfilePresenter(schedulers, storage) }
    val connectionStateRepositoryProvider = provide { ConnectionStateRepository() }
    val sendMessageRepositoryProvider = provide { SendMessageRepository() }
    val ratingRepositoryProvider = provide { RatingRepository(schedulers) }
    val pendingRepositoryProvider = provide { PendingRepository() }
    val contactFormRepositoryProvider = provide { ContactsPresenter(schedulers, storage) }
    val paginationRepositoryProvider = provide { PaginationRepository() }
    val typingRepositoryProvider = provide { TypingRepositoryImpl(schedulers) }
    val unreadRepositoryProvider = provide { UnreadRepository() }

    private fun <T> provide(create: () -> T): a_2<T> = object : a_2<T> {
        private val value by lazy(create)

        override fun get(): T = value
    }
}
