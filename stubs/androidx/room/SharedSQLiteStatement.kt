// Stand-in for Room's SharedSQLiteStatement.
package androidx.room

import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Each acquire compiles a new statement, where Room reuses one.
 */
abstract class SharedSQLiteStatement(private val database: RoomDatabase) {
    protected abstract fun createQuery(): String

    fun acquire() = SupportSQLiteStatement(database.db.compileStatement(createQuery()))

    fun release(statement: SupportSQLiteStatement) = statement.delegate.close()
}
