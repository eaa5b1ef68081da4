/*
 * A Provider whose every get call builds a fresh object chosen by type, taking three dependencies
 * from the injected providers in a fixed order. Each branch casts what the providers return, so
 * wiring them in another order makes get throw ClassCastException. Types 0 to 2 build a view model
 * or a state object, type 3 builds an HTTP client and any other value builds a chat service.
 */
package app.ui.viewmodel

import javax.inject.Provider
import app.di2.AppModule
import app.storage.ProfileStorage
import contacts.ContactFormRepository
import app.agent.AgentRepository
import app.network.UrlInterceptor
import app.network.UserAgentInterceptor
import app.connection.ConnectionStateRepository
import app.chat.ChatService
import app.transmitter.MessageTransmitter
import app.chat.ClosingState
import app.chathistory.ChatHistoryViewModel
import app.connection.ConnectionClient
import app.debug.DebugInterceptor
import app.history.HistoryRepository
import logging.Logger
import app.pagination.PaginationRepository
import sdk.context.SdkContext
import com.fensanix.sdk.socket.JivoWebSocketService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

class ServiceProvider(
    private val provider1: Provider<*>,
    private val provider2: Provider<*>,
    private val provider3: Provider<*>,
    private val type: Int
) : dagger.internal.Provider<Any> {
    /**
     * appModule is never read. This overload always uses type 3, so the providers must supply
     * SdkContext, ProfileStorage and Logger, in that order.
     */
    constructor(appModule: AppModule, provider1: Provider<*>, provider2: Provider<*>, provider3: Provider<*>) : this(provider1, provider2, provider3, 3)

    /**
     * Calls each of the three providers once per call. Nothing is cached, so two calls give two
     * separate instances.
     */
    override fun get(): Any {
        return when (type) {
            // Builds a new ContactFormViewModel on each call, which is what HolderFactory kind 0
            // requests for each row holder.
            0 -> {
                val storage = provider1.get() as ProfileStorage
                val repository = provider2.get() as ContactFormRepository
                val agentRepository = provider3.get() as AgentRepository
                ContactFormViewModel(storage, repository, agentRepository)
            }
            1 -> {
                val repository1 = provider1.get() as HistoryRepository
                val repository2 = provider2.get() as PaginationRepository
                val transmitter = provider3.get() as MessageTransmitter
                ChatHistoryViewModel(repository1, repository2, transmitter)
            }
            2 -> {
                val connectionClient = provider1.get() as ConnectionClient
                val webSocketService = provider2.get() as JivoWebSocketService
                val context = provider3.get() as SdkContext
                ClosingState(connectionClient, webSocketService, context)
            }
            3 -> {
                val context = provider1.get() as SdkContext
                val storage = provider2.get() as ProfileStorage
                val logger = provider3.get() as Logger

                // HTTP client with two timeouts and the SDK's interceptors
                val clientBuilder = OkHttpClient.Builder().apply {
                    readTimeout(10, TimeUnit.SECONDS)
                    writeTimeout(10, TimeUnit.SECONDS)
                    interceptors().add(UrlInterceptor(storage, logger))
                    // Only the application context reaches this interceptor, not the SdkContext
                    // itself.
                    interceptors().add(UserAgentInterceptor(context.appContext))
                    interceptors().add(DebugInterceptor())
                }

                clientBuilder.build()
            }
            else -> {
                val storage = provider1.get() as ProfileStorage
                val transmitter = provider2.get() as MessageTransmitter
                val repository = provider3.get() as ConnectionStateRepository
                ChatService(storage, transmitter, repository)
            }
        }
    }
}
