// Stand-in for Room's SharedSQLiteStatement.
package androidx.room

import android.database.sqlite.SQLiteStatement

abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    protected abstract fun createQuery(): String

    fun acquire() = Compiled(database.db.compileStatement(createQuery()))

    fun release(statement: Compiled) = statement.statement.close()

    class Compiled(@JvmField val statement: SQLiteStatement) {
        fun bindText(index: Int, value: String?) = if (value == null) statement.bindNull(index) else statement.bindString(index, value)

        fun executeUpdate() = statement.executeUpdateDelete()

        fun executeInsert() = statement.executeInsert()
    }
}
