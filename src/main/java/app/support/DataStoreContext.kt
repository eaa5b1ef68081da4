/*
 * A coroutine context element that chains, through parent, every DataStore instance whose
 * updateData call encloses the current coroutine. assertNotNested walks that chain and rejects an
 * update on an instance that is already updating.
 */
package app.support

import androidx.datastore.core.DataStoreImpl
import kotlin.coroutines.CoroutineContext

class DataStoreContext(val parent: DataStoreContext?, val instance: DataStoreImpl) :
    CoroutineContext.Element {
    public override val key: CoroutineContext.Key<*>
        get() = DataStoreContextKey

    public fun assertNotNested(candidate: DataStoreImpl) {
        // The check uses reference identity, so two different objects are treated as different
        // instances even if they are equal.
        check(instance !== candidate) {
            "Calling updateData inside updateData on the same DataStore instance is not supported" +
                    "\nsince updates made in the parent updateData call will not be visible to the nested" +
                    "\nupdateData call. See https://issuetracker.google.com/issues/241760537 for details."
        }

        // The walk recurses toward the root and ends at the outermost element, whose parent is
        // null.
        parent?.assertNotNested(candidate)
    }

}
