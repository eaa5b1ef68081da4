package di

import E9.a_2
import androidx.lifecycle.Z_2

/**
 * The chat screen's graph: the providers of the chat list's row delegates, its adapter and its view
 * model.
 */
class ChatComponentImpl {
    lateinit var typingDelegateProvider: a_2<*>
    lateinit var clientTextDelegateProvider: a_2<*>
    lateinit var clientFileDelegateProvider: a_2<*>
    lateinit var clientImageDelegateProvider: a_2<*>
    lateinit var agentTextDelegateProvider: a_2<*>
    lateinit var agentFileDelegateProvider: a_2<*>
    lateinit var agentImageDelegateProvider: a_2<*>
    lateinit var agentVideoDelegateProvider: a_2<*>
    lateinit var agentAudioDelegateProvider: a_2<*>
    lateinit var loaderDelegateProvider: a_2<*>
    lateinit var welcomeDelegateProvider: a_2<*>
    lateinit var uploadDelegateProvider: a_2<*>
    lateinit var systemDelegateProvider: a_2<*>
    lateinit var ratingDelegateProvider: a_2<*>
    lateinit var contactFormDelegateProvider: a_2<*>
    lateinit var clientDocumentDelegateProvider: a_2<*>
    lateinit var chatAdapterProvider: a_2<*>
    lateinit var chatViewModelProvider: a_2<Z_2>
}
