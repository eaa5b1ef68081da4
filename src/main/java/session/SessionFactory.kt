/*
 * A Dagger provider whose get builds a fresh SendMessageRepository with no arguments on each call;
 * the static create builds the provider from the same five providers the constructor takes.
 */
package session

import javax.inject.Provider
import app.send.SendMessageRepository

/**
 * Provides the messages being sent.
 */
class SessionFactory(schedulers: Provider<*>, storage: Provider<*>, serializer: Provider<*>, encoder: Provider<*>, chatService: Provider<*>) : dagger.internal.Provider<Any?> {
    /**
     * Each call gives a new repository, so two callers of get never share one through this
     * provider.
     */
    override fun get(): Any = SendMessageRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>, storage: Provider<*>, serializer: Provider<*>, encoder: Provider<*>, chatService: Provider<*>) = SessionFactory(schedulers, storage, serializer, encoder, chatService)
    }
}
