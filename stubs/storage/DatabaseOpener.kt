// Stand-in for the SQLite driver: open(name) opens the named database, ":memory:" one held in memory.
package storage

import android.database.sqlite.SQLiteDatabase

class DatabaseOpener {
    fun open(name: String): SQLiteDatabase =
        if (name == ":memory:") SQLiteDatabase.create(null) else SQLiteDatabase.openOrCreateDatabase(name, null)
}
