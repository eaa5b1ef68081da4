// Stand-in for Room's execSQL on a connection; statements that give rows are stepped too.
package A0

object j {
    @JvmStatic
    fun b(connection: b0, sql: String) {
        connection.db.rawQuery(sql, null).use { it.moveToFirst() }
    }
}
