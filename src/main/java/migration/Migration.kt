/*
 * Defines a migration between two schema versions whose driver entry point accepts only a
 * SupportSQLiteConnection and hands the database wrapped inside it to the subclass's
 * migrateDriver.
 */
package migration

import androidx.sqlite.db.SupportSQLiteDatabase
import errors.DriverException
import androidx.sqlite.SQLiteConnection
import androidx.room.driver.SupportSQLiteConnection

public abstract class Migration(@JvmField public val startVersion: Int, @JvmField public val endVersion: Int) {

    public fun migrate(connection: SQLiteConnection) {
        // Only a SupportSQLiteConnection exposes a database, so any other connection
        // fails with code 0 instead of migrating.
        if (connection !is SupportSQLiteConnection) {
            throw DriverException(
                "Migration functionality with a provided SQLiteDriver requires "
                        + "overriding the migrate(SQLiteConnection) function.",
                0
            )
        }
        migrateDriver(connection.db)
    }

    /**
     * Subclasses put the schema changes here; it runs only after migrate has confirmed the
     * connection type.
     */
    public abstract fun migrateDriver(driverConnection: SupportSQLiteDatabase)
}
