// Stand-in for androidx.sqlite's cached reflection of the framework's hidden thread session methods.
package wrapper

import app.background.IndexedFunction0

object ReflectionCache {
    @JvmField
    val threadSessionMethod: Any = lazy(IndexedFunction0(4))

    @JvmField
    val beginTransactionMethod: Any = lazy(IndexedFunction0(5))
}
