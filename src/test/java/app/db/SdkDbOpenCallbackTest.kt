/*
 * Checks the Room open callback of the SDK database. A schema made by the generated database
 * passes validation, and room_master_table holds the callback's identity hash. A hand-made agent
 * table with only two columns fails, and its message lists the table that was found. After the
 * database is closed, opening it again under the same name throws.
 */
package app.db

import com.fensanix.sdk.db.SdkDb_Impl
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SdkDbOpenCallbackTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAgentTableIsCreatedValidatedAndDropped() {
        val database = SdkDb_Impl(app, "sdk.db")
        // Four values, one for each column of the generated agent table.
        database.db.execSQL("INSERT INTO agent VALUES (1, 'Anna', 'Support', '')")
        val callback = SdkDbOpenCallback(database)
        val connection = database.connection!!
        assertTrue(callback.onValidateSchema(connection).isValid)
        // Room keeps the schema identity hash in the row with id 42.
        database.db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null).use {
            assertTrue(it.moveToFirst())
            assertEquals(callback.identityHash, it.getString(0))
        }

        // dropAllTables clears the schema, so the agent table can be recreated with too few
        // columns.
        callback.dropAllTables(connection)
        database.db.execSQL("CREATE TABLE agent (id INTEGER PRIMARY KEY, name TEXT)")
        val wrong = callback.onValidateSchema(connection)
        assertFalse(wrong.isValid)
        assertTrue(wrong.expectedFoundMsg!!.contains("Found:\nTableInfo(name=agent, columns={id="))
        database.db.close()
        assertThrows(IllegalStateException::class.java) { SdkDb_Impl(app, "sdk.db").db }
    }
}
