package upload

import javax.inject.Provider
import app.pagination.PaginationRepository
import providers.BindingProvider

/**
 * Provides the history's pages.
 */
class UploadFactory(schedulers: Provider<*>) : BindingProvider {
    override fun get(): Any = PaginationRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>) = UploadFactory(schedulers)
    }
}
