package migration

import database.DriverConnection
import errors.DriverException
import androidx.sqlite.SQLiteConnection
import wrapper.WrappedSQLiteConnection

/**
 * Both version numbers are kept as given; nothing here checks that they differ or are ordered.
 */
public abstract class Migration(@JvmField public val startVersion: Int, @JvmField public val endVersion: Int) {

    public fun migrate(connection: SQLiteConnection) {
        // Only a WrappedSQLiteConnection exposes a driver connection, so any other connection
        // fails with code 0 instead of migrating.
        if (connection !is WrappedSQLiteConnection) {
            throw DriverException(
                "Migration functionality with a provided SQLiteDriver requires "
                        + "overriding the migrate(SQLiteConnection) function.",
                0
            )
        }
        migrateDriver(connection.driverConnection)
    }

    public abstract fun migrateDriver(driverConnection: DriverConnection)
}
