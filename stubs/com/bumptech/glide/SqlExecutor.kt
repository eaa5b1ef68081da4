// Stand-in for androidx.sqlite's execSQL on a connection.
package com.bumptech.glide

import androidx.sqlite.SQLiteConnection
import wrapper.WrappedSQLiteConnection

object SqlExecutor {
    @JvmStatic
    fun execute(connection: SQLiteConnection, sql: String) = (connection as WrappedSQLiteConnection).driverConnection.db.execSQL(sql)
}
