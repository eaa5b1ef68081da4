/*
 * Each get builds a new ChatStateRepository from the storage provider, whose value must be a
 * ProfileStorage or the cast throws ClassCastException; create just wraps the constructor.
 */
package format

import javax.inject.Provider
import app.chatstate.ChatStateRepository
import app.storage.ProfileStorage

/**
 * Provides the chat's state.
 */
class FormatFactory(schedulers: Provider<*>, private val storage: Provider<*>, serializer: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = ChatStateRepository(storage.get() as ProfileStorage)

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>, storage: Provider<*>, serializer: Provider<*>) = FormatFactory(schedulers, storage, serializer)
    }
}
