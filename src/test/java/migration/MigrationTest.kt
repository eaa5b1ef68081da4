package migration

import android.database.sqlite.SQLiteDatabase
import database.DriverConnection
import errors.DriverException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sqlite.SqlConnection
import wrapper.WrappedSQLiteConnection

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    private val migrated = ArrayList<DriverConnection>()
    private val migration = object : Migration(1, 2) {
        override fun migrateDriver(driverConnection: DriverConnection) {
            migrated.add(driverConnection)
        }
    }

    @Test
    fun migrationRunsOnTheDriverConnectionAndRefusesOthers() {
        val driver = DriverConnection(SQLiteDatabase.create(null))
        migration.migrate(WrappedSQLiteConnection(driver))
        assertSame(driver, migrated.single())
        val error = runCatching { migration.migrate(object : SqlConnection {}) }.exceptionOrNull() as DriverException
        assertEquals("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.", error.message)
        assertEquals(0, error.code)
    }
}
