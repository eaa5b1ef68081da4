package archive

import E9.a_2
import app.unread.UnreadRepository
import providers.BindingProvider

/**
 * Provides the unread counter.
 */
class ZipFactory(schedulers: a_2<*>) : BindingProvider {
    override fun get(): Any = UnreadRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>) = ZipFactory(schedulers)
    }
}
