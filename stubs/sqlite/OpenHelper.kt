// Stand-in for androidx.sqlite's SupportSQLiteOpenHelper.
package sqlite

import database.DriverConnection

interface OpenHelper {
    val writableDatabase: DriverConnection
}
