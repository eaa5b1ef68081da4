package app.db

import app.background.OpenDelegate
import app.background.ValidationResult
import app.schema.TableInfoReader
import androidx.sqlite.SQLiteConnection
import app.table.ColumnInfo
import app.table.TableInfo
import com.bumptech.glide.SqlExecutor
import com.google.android.gms.internal.measurement.MigrationHooks
import com.fensanix.sdk.db.SdkDb_Impl

class SdkDbOpenCallback(@JvmField val database: SdkDb_Impl) :
    OpenDelegate(1, "f7a4e36ce8c5fb2621ccc18f3ee5a602", "8e02d861e6f5be21a6645ee9732fd3c7") {

    override fun createAllTables(connection: SQLiteConnection) {
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS `agent` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // IF NOT EXISTS and INSERT OR REPLACE let this run again safely, leaving a single row with
        // id 42.
        SqlExecutor.execute(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        SqlExecutor.execute(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7a4e36ce8c5fb2621ccc18f3ee5a602')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        SqlExecutor.execute(connection, "DROP TABLE IF EXISTS `agent`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.internalInit(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {
        MigrationHooks.postMigrate(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val expected = LinkedHashMap<String, ColumnInfo>()
        // Only id is marked as primary key, at position 1; the other columns use 0.
        expected["id"] = ColumnInfo("id", "INTEGER", true, 1, null, 1)
        expected["name"] = ColumnInfo("name", "TEXT", true, 0, null, 1)
        expected["title"] = ColumnInfo("title", "TEXT", true, 0, null, 1)
        expected["photo"] = ColumnInfo("photo", "TEXT", true, 0, null, 1)
        // The empty sets mean the agent table must have no foreign keys and no indices to pass.
        val existing = TableInfo("agent", expected, LinkedHashSet(), LinkedHashSet())
        val current = TableInfoReader.read(connection, "agent")
        return if (existing == current) {
            ValidationResult(true, null)
        } else {
            // The message includes both the expected and the found table, which helps show which
            // column differs.
            ValidationResult(false, "agent(com.fensanix.sdk.db.entities.DbAgent).\n Expected:\n$existing\n Found:\n$current")
        }
    }
}
