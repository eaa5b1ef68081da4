package upload

import E9.a_2
import app.pagination.PaginationRepository
import providers.BindingProvider

/**
 * Provides the history's pages.
 */
class UploadFactory(schedulers: a_2<*>) : BindingProvider {
    override fun get(): Any = PaginationRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: a_2<*>) = UploadFactory(schedulers)
    }
}
