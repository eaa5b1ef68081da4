// Stand-in for androidx.sqlite's SupportSQLiteStatement, over Android's SQLiteStatement: a null string is bound as null.
package androidx.sqlite.db

import android.database.sqlite.SQLiteStatement

class SupportSQLiteStatement(@JvmField val delegate: SQLiteStatement) {
    fun bindString(index: Int, value: String?) = if (value == null) delegate.bindNull(index) else delegate.bindString(index, value)

    fun executeUpdateDelete() = delegate.executeUpdateDelete()

    fun executeInsert() = delegate.executeInsert()
}
