// Stand-in for Room's DBUtil.dropFtsSyncTriggers, run after migrations.
package com.google.android.gms.internal.measurement

import androidx.sqlite.SQLiteConnection
import androidx.room.driver.SupportSQLiteConnection

object MigrationHooks {
    @JvmStatic
    fun postMigrate(connection: SQLiteConnection) {
        val db = (connection as SupportSQLiteConnection).db.delegate
        db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'trigger' AND name LIKE 'room_fts_content_sync_%'", null)
            .use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            .forEach { db.execSQL("DROP TRIGGER IF EXISTS `$it`") }
    }
}
