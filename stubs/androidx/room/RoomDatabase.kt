// Stand-in for Room's RoomDatabase: an open helper over the named file and the tracker of its tables.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.Looper

abstract class RoomDatabase(context: Context?, name: String?) {
    private val helper = object : SQLiteOpenHelper(context, name, null, 1) {
        override fun onCreate(db: SQLiteDatabase) = createAllTables(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

        override fun onOpen(db: SQLiteDatabase) {
            openInternal = true
            opened(db)
        }
    }

    private var openInternal = false

    val db: SQLiteDatabase get() = helper.writableDatabase

    open val invalidationTracker: InvalidationTracker by lazy { InvalidationTracker(this) }

    protected abstract fun createAllTables(db: SQLiteDatabase)

    protected open fun opened(db: SQLiteDatabase) = Unit

    /** Opened through an open helper rather than a driver, as this stand-in always is. */
    fun inCompatibilityMode() = true

    fun isOpenInternal() = openInternal

    fun checkNotMainThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) {
            "Cannot access database on the main thread since it may potentially lock the UI for a long period of time."
        }
    }

    fun beginTransaction() = db.beginTransaction()

    fun setTransactionSuccessful() = db.setTransactionSuccessful()

    fun endTransaction() = db.endTransaction()
}
