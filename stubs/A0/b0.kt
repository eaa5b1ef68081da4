// Stand-in for Room's pooled connection over Android's SQLite: in a transaction (b), run in one (a).
package A0

import android.database.sqlite.SQLiteDatabase

class b0(@JvmField val db: SQLiteDatabase) {
    fun b() = db.inTransaction()

    suspend fun a(type: a0_2, block: suspend (Any?) -> Any?): Any? {
        if (type == a0_2.EXCLUSIVE) db.beginTransaction() else db.beginTransactionNonExclusive()
        try {
            return block(this).also { db.setTransactionSuccessful() }
        } finally {
            db.endTransaction()
        }
    }
}
