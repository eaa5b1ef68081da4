/*
 * A Dagger provider whose get() builds a new UnreadRepository on every call.
 */
package archive

import javax.inject.Provider
import app.unread.UnreadRepository

/**
 * Provides the unread counter.
 */
class ZipFactory(schedulers: Provider<*>) : dagger.internal.Provider<Any?> {
    /**
     * Nothing is kept between calls, so two calls give two separate repositories.
     */
    override fun get(): Any = UnreadRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>) = ZipFactory(schedulers)
    }
}
