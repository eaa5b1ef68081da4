// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper, with its Callback, Configuration and Factory.
package androidx.sqlite.db

import android.content.Context

/**
 * Callback.onUpgrade does nothing by default here, whereas androidx makes it abstract.
 */
interface SupportSQLiteOpenHelper {
    val writableDatabase: SupportSQLiteDatabase

    abstract class Callback(@JvmField val version: Int) {
        abstract fun onCreate(db: SupportSQLiteDatabase)

        open fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    class Configuration(
        @JvmField val context: Context?,
        @JvmField val name: String?,
        @JvmField val callback: Callback?,
        @JvmField val useNoBackupDirectory: Boolean = false,
        @JvmField val allowDataLossOnRecovery: Boolean = false
    )

    interface Factory {
        fun create(configuration: Configuration): SupportSQLiteOpenHelper
    }
}
