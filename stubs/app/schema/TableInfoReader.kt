// Stand-in for Room's TableInfo.read: a table's columns, foreign keys and created indices, from SQLite's pragmas.
package app.schema

import android.database.Cursor
import androidx.sqlite.SQLiteConnection
import app.table.ColumnInfo
import app.table.TableInfo
import androidx.room.driver.SupportSQLiteConnection

object TableInfoReader {
    @JvmStatic
    fun read(connection: SQLiteConnection, tableName: String): TableInfo {
        val db = (connection as SupportSQLiteConnection).db.delegate
        fun <T : Any> rows(pragma: String, row: (Cursor) -> T?) =
            db.rawQuery("PRAGMA $pragma(`$tableName`)", null).use { c -> List(c.count) { c.moveToNext(); row(c) }.filterNotNull() }
        val columns = rows("table_info") { ColumnInfo(it.getString(1), it.getString(2), it.getInt(3) != 0, it.getInt(5), it.getString(4), 2) }
        val foreignKeys = rows("foreign_key_list") { listOf(it.getString(2), it.getString(3), it.getString(4)) }
        val indices = rows("index_list") { if (it.getString(3) == "c") it.getString(1) else null }
        return TableInfo(tableName, columns.associateBy { it.name }, foreignKeys.toSet(), indices.toSet())
    }
}
