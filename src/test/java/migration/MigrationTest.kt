/*
 * Checks that Migration.migrate, given a SupportSQLiteConnection, passes the wrapped
 * SupportSQLiteDatabase to migrateDriver, and that any other SQLiteConnection is refused with an
 * error naming migrate(SQLiteConnection).
 */
package migration

import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.sqlite.SQLiteConnection
import androidx.room.driver.SupportSQLiteConnection

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun migrationRunsOnTheDriverConnectionAndRefusesOthers() {
        val migrated = ArrayList<SupportSQLiteDatabase>()
        val migration = object : Migration(1, 2) {
            override fun migrateDriver(driverConnection: SupportSQLiteDatabase) {
                migrated.add(driverConnection)
            }
        }
        // An in-memory database (create(null)) is wrapped here so that migrateDriver's argument
        // can be compared with it by equality.
        val driver = SupportSQLiteDatabase(SQLiteDatabase.create(null))
        migration.migrate(SupportSQLiteConnection(driver))
        assertEquals(listOf(driver), migrated)
        // exceptionOrNull()!! makes the test fail if migrate returns normally.
        val error = runCatching { migration.migrate(object : SQLiteConnection {}) }.exceptionOrNull()!!
        assertEquals("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.", error.message)
    }
}
