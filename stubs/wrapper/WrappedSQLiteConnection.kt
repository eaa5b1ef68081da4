package wrapper

import database.DriverConnection
import sqlite.SqlConnection

// Stand-in for Room's SupportSQLiteConnection.
class WrappedSQLiteConnection(val driverConnection: DriverConnection) : SqlConnection
