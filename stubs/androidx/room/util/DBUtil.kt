// Stand-in for Room's DBUtil.dropFtsSyncTriggers, run after migrations.
@file:JvmName("DBUtil")

package androidx.room.util

import androidx.room.driver.SupportSQLiteConnection
import androidx.sqlite.SQLiteConnection

/**
 * Works only on a SupportSQLiteConnection, where Room accepts any SQLiteConnection.
 */
fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    val db = (connection as SupportSQLiteConnection).db.delegate
    db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE 'room_fts_content_sync_%'", null)
        .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        .forEach { db.execSQL("DROP TRIGGER IF EXISTS `$it`") }
}
