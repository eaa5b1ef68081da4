// Stand-in for androidx.sqlite's framework open helper: its helper (TaggedFunction0 kind 4) is made at the first open; a null name opens an in-memory database.
package wrapper

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import app.background.TaggedFunction0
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

    private val helper by lazy(TaggedFunction0(4, this))

    override val writableDatabase: DriverConnection
        get() = DriverConnection((helper as SQLiteOpenHelper).writableDatabase)
}
