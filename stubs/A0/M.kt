// Stand-in for Room's clear-all-tables block: every row of each table deleted.
package A0

import kotlin.coroutines.Continuation

class M(private val tables: Array<String>, completion: Continuation<Any?>?) : suspend (Any?) -> Any? {
    override suspend fun invoke(connection: Any?): Any? {
        for (table in tables) (connection as b0).db.execSQL("DELETE FROM `$table`")
        return Unit
    }
}
