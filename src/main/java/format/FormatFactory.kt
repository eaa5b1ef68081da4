package format

import E9.a_2
import app.chatstate.ChatStateRepository
import app.storage.ProfileStorage
import providers.BindingProvider

/**
 * Provides the chat's state.
 */
class FormatFactory(schedulers: a_2<*>, private val storage: a_2<*>, serializer: a_2<*>) : BindingProvider {
    override fun get(): Any = ChatStateRepository(storage.get() as ProfileStorage)

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>, storage: a_2<*>, serializer: a_2<*>) = FormatFactory(schedulers, storage, serializer)
    }
}
