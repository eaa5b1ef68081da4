// Stand-in for Room's clear-all-tables block: every row of each table deleted.
package androidx.room

import kotlin.coroutines.Continuation

class ClearAllTablesBlock(private val tables: Array<String>, completion: Continuation<Any?>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(connection: Any?): Any? {
        for (table in tables) (connection as Transactor).db.execSQL("DELETE FROM `$table`")
        return Unit
    }
}
