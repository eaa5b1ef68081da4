// Stand-in for androidx.sqlite's framework open helper: the callback creates and upgrades the database.
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import common.ReferenceHolder

class DatabaseOpenHelper(
    context: Context,
    name: String?,
    private val holder: ReferenceHolder,
    private val callback: DatabaseCallback,
    private val allowDataLossOnRecovery: Boolean
) : SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: SQLiteDatabase) = callback.onCreate(DriverConnection(db))

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
        callback.onUpgrade(DriverConnection(db), oldVersion, newVersion)
}
