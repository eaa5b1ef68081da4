package session

import E9.a_2
import app.send.SendMessageRepository
import providers.BindingProvider

/**
 * Provides the messages being sent.
 */
class SessionFactory(schedulers: a_2<*>, storage: a_2<*>, serializer: a_2<*>, encoder: a_2<*>, chatService: a_2<*>) : BindingProvider {
    override fun get(): Any = SendMessageRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>, storage: a_2<*>, serializer: a_2<*>, encoder: a_2<*>, chatService: a_2<*>) = SessionFactory(schedulers, storage, serializer, encoder, chatService)
    }
}
