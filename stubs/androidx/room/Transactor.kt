// Stand-in for Room's Transactor, a pooled connection over Android's SQLite: whether it is in a transaction, a block run in one, and execSQL, where statements that give rows are stepped too.
package androidx.room

import android.database.sqlite.SQLiteDatabase

class Transactor(@JvmField val db: SQLiteDatabase) {
    fun inTransaction() = db.inTransaction()

    suspend fun withTransaction(type: SQLiteTransactionType, block: suspend (Any?) -> Any?): Any? {
        if (type == SQLiteTransactionType.EXCLUSIVE) db.beginTransaction() else db.beginTransactionNonExclusive()
        try {
            return block(this).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }

    enum class SQLiteTransactionType { DEFERRED, IMMEDIATE, EXCLUSIVE }
}

fun Transactor.execSQL(sql: String) {
    db.rawQuery(sql, null).use { it.moveToFirst() }
}
