/*
 * Supplies Room's open hooks for a one-table schema: it creates `agent` together with Room's
 * master table and the identity hash, drops `agent` when the schema is reset, hands each opened
 * connection to the database implementation, removes FTS sync triggers after migrations, and
 * checks that the live `agent` table matches the expected columns. Room drives these callbacks,
 * and this class provides the SQL and the comparison they run.
 */
package app.db

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.sqlite.SQLiteConnection
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import com.fensanix.sdk.db.SdkDb_Impl

class SdkDbOpenCallback(@JvmField val database: SdkDb_Impl) :
    RoomOpenDelegate(1, "f7a4e36ce8c5fb2621ccc18f3ee5a602", "8e30239581c74c6e901fc79efcbeac38") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `agent` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `title` TEXT NOT NULL, `photo` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row keyed 42 stores the same hash that is given first to the superclass constructor,
        // and INSERT OR REPLACE keeps one row even if this runs again.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f7a4e36ce8c5fb2621ccc18f3ee5a602')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `agent`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        database.internalInit(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val expected = LinkedHashMap<String, TableInfo.Column>()
        // The fourth argument is the primary-key position, which is 1 for `id` and 0 for the three
        // columns outside the key.
        expected["id"] = TableInfo.Column("id", "INTEGER", true, 1, null, 1)
        expected["name"] = TableInfo.Column("name", "TEXT", true, 0, null, 1)
        expected["title"] = TableInfo.Column("title", "TEXT", true, 0, null, 1)
        expected["photo"] = TableInfo.Column("photo", "TEXT", true, 0, null, 1)
        // The foreign-key and index sets are empty, so only the columns of `agent` decide whether
        // validation passes.
        val existing = TableInfo("agent", expected, LinkedHashSet(), LinkedHashSet())
        val current = TableInfo.read(connection, "agent")
        return if (existing == current) {
            ValidationResult(true, null)
        } else {
            // On mismatch, both table descriptions go into the message so that the differing
            // column shows up side by side.
            ValidationResult(false, "agent(com.fensanix.sdk.db.entities.DbAgent).\n Expected:\n$existing\n Found:\n$current")
        }
    }
}
