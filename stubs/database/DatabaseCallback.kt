// Stand-in for androidx.sqlite's open helper callback.
package database

abstract class DatabaseCallback(@JvmField val version: Int) {
    abstract fun onCreate(db: DriverConnection)

    open fun onUpgrade(db: DriverConnection, oldVersion: Int, newVersion: Int) = Unit
}
