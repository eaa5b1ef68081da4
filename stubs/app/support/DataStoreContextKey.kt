// Stand-in for DataStore's key of the update context.
package app.support

import kotlin.coroutines.CoroutineContext

object DataStoreContextKey : CoroutineContext.Key<DataStoreContext>
