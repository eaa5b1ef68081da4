// Stand-in for androidx.sqlite's SupportSQLiteDatabase, over Android's SQLiteDatabase.
package androidx.sqlite.db

import android.database.sqlite.SQLiteDatabase

class SupportSQLiteDatabase(val delegate: SQLiteDatabase)
