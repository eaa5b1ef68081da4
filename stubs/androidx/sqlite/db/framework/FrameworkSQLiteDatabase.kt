// Stand-in for androidx.sqlite's FrameworkSQLiteDatabase: its cached reflection of the framework's hidden thread session methods.
package androidx.sqlite.db.framework

import app.background.IndexedFunction0

class FrameworkSQLiteDatabase {
    companion object {
        @JvmField
        val getThreadSessionMethod: Any = lazy(IndexedFunction0(4))

        @JvmField
        val beginTransactionMethod: Any = lazy(IndexedFunction0(5))
    }
}
