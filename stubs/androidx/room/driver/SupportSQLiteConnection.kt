// Stand-in for Room's SupportSQLiteConnection.
package androidx.room.driver

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Empty body, unlike Room's class, which has prepare and close.
 */
class SupportSQLiteConnection(val db: SupportSQLiteDatabase) : SQLiteConnection
