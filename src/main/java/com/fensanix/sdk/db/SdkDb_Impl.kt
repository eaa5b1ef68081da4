/*
 * Passes the database's creation and every open through SdkDbOpenCallback, each time wrapping the
 * raw SQLiteDatabase in a new connection; internalInit keeps a connection given from outside.
 */
package com.fensanix.sdk.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.RoomDatabase
import app.db.SdkDbOpenCallback
import androidx.sqlite.SQLiteConnection
import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The SDK's database; its schema is checked each time it opens.
 */
class SdkDb_Impl(context: Context?, name: String?) : RoomDatabase(context, name) {
    private val openDelegate = SdkDbOpenCallback(this)

    var connection: SQLiteConnection? = null
        private set

    override fun createAllTables(db: SQLiteDatabase) {
        val connection = SupportSQLiteConnection(SupportSQLiteDatabase(db))
        // Tables are created before the onCreate callback runs, so onCreate sees the full schema.
        openDelegate.createAllTables(connection)
        openDelegate.onCreate(connection)
    }

    override fun opened(db: SQLiteDatabase) {
        val connection = SupportSQLiteConnection(SupportSQLiteDatabase(db))
        val result = openDelegate.onValidateSchema(connection)
        // A schema mismatch throws IllegalStateException, so onOpen never runs on a database with
        // the wrong schema.
        check(result.isValid) { "Pre-packaged database has an invalid schema: ${result.expectedFoundMsg}" }
        openDelegate.onOpen(connection)
    }

    fun internalInit(connection: SQLiteConnection) {
        // Only stores the connection; the create and open paths build their own wrappers instead.
        this.connection = connection
    }
}
