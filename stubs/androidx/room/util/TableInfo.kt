// Stand-in for Room's TableInfo: a table's columns, foreign keys and indices; read gives a table's columns, foreign keys and created indices from SQLite's pragmas; a Column is equal when name, type, nullability and key position match.
package androidx.room.util

import android.database.Cursor
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection

/**
 * Unlike Room, Column equality ignores default values and compares the type text rather than its
 * affinity. Foreign keys are plain name lists, and indices are bare names of created indices,
 * without columns or uniqueness.
 */
data class TableInfo(
    val name: String,
    val columns: Map<String, Column>,
    val foreignKeys: Set<Any>,
    val indices: Set<Any>
) {
    class Column(
        @JvmField val name: String,
        @JvmField val type: String,
        @JvmField val notNull: Boolean,
        @JvmField val primaryKeyPosition: Int,
        @JvmField val defaultValue: String?,
        @JvmField val createdFrom: Int
    ) {
        override fun equals(other: Any?) = other is Column && name == other.name && notNull == other.notNull &&
            primaryKeyPosition == other.primaryKeyPosition && type.equals(other.type, ignoreCase = true)

        override fun hashCode() = name.hashCode()

        override fun toString() = "$name $type notNull=$notNull pk=$primaryKeyPosition"
    }

    companion object {
        @JvmStatic
        fun read(connection: SQLiteConnection, tableName: String): TableInfo {
            val db = (connection as SupportSQLiteConnection).db.delegate
            fun <T : Any> rows(pragma: String, row: (Cursor) -> T?) =
                db.rawQuery("PRAGMA $pragma(`$tableName`)", null).use { c -> List(c.count) { c.moveToNext(); row(c) }.filterNotNull() }
            val columns = rows("table_info") { Column(it.getString(1), it.getString(2), it.getInt(3) != 0, it.getInt(5), it.getString(4), 2) }
            val foreignKeys = rows("foreign_key_list") { listOf(it.getString(2), it.getString(3), it.getString(4)) }
            val indices = rows("index_list") { if (it.getString(3) == "c") it.getString(1) else null }
            return TableInfo(tableName, columns.associateBy { it.name }, foreignKeys.toSet(), indices.toSet())
        }
    }
}
