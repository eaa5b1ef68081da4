package wrapper

import database.DriverConnection
import androidx.sqlite.SQLiteConnection

// Stand-in for Room's SupportSQLiteConnection.
class WrappedSQLiteConnection(val driverConnection: DriverConnection) : SQLiteConnection
