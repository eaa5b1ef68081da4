/*
 * A Dagger provider whose get builds a new PaginationRepository each call; the static create takes
 * the same single provider as the constructor.
 */
package upload

import javax.inject.Provider
import app.pagination.PaginationRepository

/**
 * Provides the history's pages.
 */
class UploadFactory(schedulers: Provider<*>) : dagger.internal.Provider<Any?> {
    override fun get(): Any = PaginationRepository()

    companion object {
        @JvmStatic
        fun create(schedulers: Provider<*>) = UploadFactory(schedulers)
    }
}
