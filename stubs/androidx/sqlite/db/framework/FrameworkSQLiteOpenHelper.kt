// Stand-in for androidx.sqlite's FrameworkSQLiteOpenHelper: its OpenHelper (TaggedFunction0 kind 4), whose callback creates and upgrades the database, is made at the first open; a null name opens an in-memory database.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.background.TaggedFunction0

/**
 * Unlike androidx, OpenHelper passes only creation and upgrades to the callback, never
 * configuration, opening or downgrades. It does nothing with allowDataLossOnRecovery.
 */
class FrameworkSQLiteOpenHelper(
    @JvmField val context: Context,
    @JvmField val name: String?,
    @JvmField val callback: SupportSQLiteOpenHelper.Callback,
    @JvmField val useNoBackupDirectory: Boolean,
    @JvmField val allowDataLossOnRecovery: Boolean
) : SupportSQLiteOpenHelper {
    @JvmField var writeAheadLoggingEnabled = false

    private val delegate by lazy(TaggedFunction0(4, this))

    override val writableDatabase: SupportSQLiteDatabase
        get() = SupportSQLiteDatabase((delegate as SQLiteOpenHelper).writableDatabase)

    class DBRefHolder(@JvmField val kind: Int) {
        @JvmField var db: Any? = null
    }

    class OpenHelper(
        context: Context,
        name: String?,
        private val dbRef: DBRefHolder,
        private val callback: SupportSQLiteOpenHelper.Callback,
        private val allowDataLossOnRecovery: Boolean
    ) : SQLiteOpenHelper(context, name, null, callback.version) {
        override fun onCreate(db: SQLiteDatabase) = callback.onCreate(SupportSQLiteDatabase(db))

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) =
            callback.onUpgrade(SupportSQLiteDatabase(db), oldVersion, newVersion)
    }
}
