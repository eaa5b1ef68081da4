package agentitems

import javax.inject.Provider
import app.chat.ChatImageViewModel
import app.chat.ViewModelSource
import app.storage.ProfileStorage
import rating.RatingView
import rating2.RatingViewModel

/**
 * Provides the view models of rows from two objects: 4 the rating card's, from the storage and the
 * rating; the others an agent's message row's.
 */
class PairDependencyFactory(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        4 -> ViewModelSource { RatingViewModel(first.get() as ProfileStorage, second.get() as RatingView) }
        else -> ViewModelSource { ChatImageViewModel() }
    }
}
