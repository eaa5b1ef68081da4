package database

import android.database.sqlite.SQLiteDatabase

// Stand-in for androidx.sqlite's SupportSQLiteDatabase.
class DriverConnection(val db: SQLiteDatabase)
