package archive

import javax.inject.Provider
import app.unread.UnreadRepository
import providers.BindingProvider

/**
 * Provides the unread counter.
 */
class ZipFactory(schedulers: Provider<*>) : BindingProvider {
    override fun get(): Any = UnreadRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>) = ZipFactory(schedulers)
    }
}
