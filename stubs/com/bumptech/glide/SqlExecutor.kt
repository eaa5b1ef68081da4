// Stand-in for androidx.sqlite's execSQL on a connection.
package com.bumptech.glide

import androidx.sqlite.SQLiteConnection
import androidx.room.driver.SupportSQLiteConnection

object SqlExecutor {
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = (connection as SupportSQLiteConnection).db.delegate.execSQL(sql)
}
