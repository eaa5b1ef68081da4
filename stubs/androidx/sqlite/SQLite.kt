// Stand-in for androidx.sqlite's execSQL on a connection.
@file:JvmName("SQLite")

package androidx.sqlite

import androidx.room.driver.SupportSQLiteConnection

fun SQLiteConnection.execSQL(sql: String) = (this as SupportSQLiteConnection).db.delegate.execSQL(sql)
