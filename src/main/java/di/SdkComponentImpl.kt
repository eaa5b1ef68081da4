/*
 * Gives the main component's providers the chat screen's names. Each property holds the provider
 * object read from main once, at construction, so later changes to main's fields are not seen
 * here.
 */
package di

import javax.inject.Provider
import app.di.MainComponent
import coil.Coil
import sdk.context.SdkContext

/**
 * The chat screen's names for the providers of the SDK's graph, [main].
 */
class SdkComponentImpl(main: MainComponent) {
    val sdkComponentImpl = this

    val sdkContextProvider = main.authProvider
    val storageProvider = main.contextProvider
    val messageTransmitterProvider = main.resourceProvider
    val messageLogProvider = main.bindScope
    /**
     * The one provider built here: each get asks Coil for the image loader of the app context.
     * That context comes from the SDK context provider, whose value must be an SdkContext or the
     * cast throws.
     */
    val imageLoaderProvider = object : Provider<Any> {
        override fun get(): Any = Coil.imageLoader((sdkContextProvider.get() as SdkContext).appContext)
    }
    val uploadRepositoryProvider = main.parserProvider
    val historyRepositoryProvider = main.cryptoProvider
    val agentRepositoryProvider = main.gateProvider
    val chatStateRepositoryProvider = main.formatProvider
    val profileRepositoryProvider = main.queueProvider
    val connectionStateRepositoryProvider = main.jsonFactory
    val sendMessageRepositoryProvider = main.mediaStore
    val ratingRepositoryProvider = main.rateProvider
    val pendingRepositoryProvider = main.downloadProvider
    val contactFormRepositoryProvider = main.tokenProvider
    val paginationRepositoryProvider = main.uploadProvider
    val typingRepositoryProvider = main.notifyProvider
    val unreadRepositoryProvider = main.archiveProvider
}
