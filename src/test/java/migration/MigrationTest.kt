package migration

import android.database.sqlite.SQLiteDatabase
import database.DriverConnection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.sqlite.SQLiteConnection
import wrapper.WrappedSQLiteConnection

@RunWith(RobolectricTestRunner::class)
class MigrationTest {
    @Test
    fun migrationRunsOnTheDriverConnectionAndRefusesOthers() {
        val migrated = ArrayList<DriverConnection>()
        val migration = object : Migration(1, 2) {
            override fun migrateDriver(driverConnection: DriverConnection) {
                migrated.add(driverConnection)
            }
        }
        val driver = DriverConnection(SQLiteDatabase.create(null))
        migration.migrate(WrappedSQLiteConnection(driver))
        assertEquals(listOf(driver), migrated)
        val error = runCatching { migration.migrate(object : SQLiteConnection {}) }.exceptionOrNull()!!
        assertEquals("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.", error.message)
    }
}
