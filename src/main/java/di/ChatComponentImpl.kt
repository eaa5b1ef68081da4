/*
 * Holds one lateinit provider for each chat-list row kind, plus the providers of the adapter and
 * the view model. Each must be assigned before it is read, or Kotlin throws
 * UninitializedPropertyAccessException; the class only stores them.
 */
package di

import javax.inject.Provider
import androidx.lifecycle.ViewModel

/**
 * The chat screen's graph: the providers of the chat list's row delegates, its adapter and its view
 * model.
 */
class ChatComponentImpl {
    lateinit var typingDelegateProvider: Provider<*>
    lateinit var clientTextDelegateProvider: Provider<*>
    lateinit var clientFileDelegateProvider: Provider<*>
    lateinit var clientImageDelegateProvider: Provider<*>
    lateinit var agentTextDelegateProvider: Provider<*>
    lateinit var agentFileDelegateProvider: Provider<*>
    lateinit var agentImageDelegateProvider: Provider<*>
    lateinit var agentVideoDelegateProvider: Provider<*>
    lateinit var agentAudioDelegateProvider: Provider<*>
    lateinit var loaderDelegateProvider: Provider<*>
    lateinit var welcomeDelegateProvider: Provider<*>
    lateinit var uploadDelegateProvider: Provider<*>
    lateinit var systemDelegateProvider: Provider<*>
    lateinit var ratingDelegateProvider: Provider<*>
    lateinit var contactFormDelegateProvider: Provider<*>
    lateinit var clientDocumentDelegateProvider: Provider<*>
    lateinit var chatAdapterProvider: Provider<*>
    /**
     * Only this provider is typed; the others are Provider<*>, so callers must cast what get
     * returns.
     */
    lateinit var chatViewModelProvider: Provider<ViewModel>
}
