// Stand-in for androidx.sqlite's framework open helper: a null name opens an in-memory database.
package wrapper

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import database.DatabaseCallback
import database.DriverConnection
import sqlite.OpenHelper

class DatabaseConfig(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: DatabaseCallback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean
) : OpenHelper {
    @JvmField var writeAheadLoggingEnabled = false

    private val helper by lazy {
        object : SQLiteOpenHelper(context, name, null, callback.version) {
            override fun onCreate(db: SQLiteDatabase) = callback.onCreate(DriverConnection(db))

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onUpgrade(DriverConnection(db), oldVersion, newVersion)
        }.apply { setWriteAheadLoggingEnabled(writeAheadLoggingEnabled) }
    }

    override val writableDatabase: DriverConnection
        get() = DriverConnection(helper.writableDatabase)
}
