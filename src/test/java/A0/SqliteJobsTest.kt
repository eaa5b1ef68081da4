/*
 * Robolectric test of three database jobs on one in-memory SQLite database: clearing tables
 * through a Room database and its invalidation tracker, first alone and then inside an outer
 * transaction, and reading the transport contexts that have events through CallbackHandler kind
 * 10.
 */
package A0

import android.database.sqlite.SQLiteDatabase
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import androidx.room.RoomDatabase
import androidx.room.Transactor
import app.core.CallbackHandler
import app.settings2.PlatformHelper
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SqliteJobsTest {
    /**
     * Counts a table's rows; use closes the cursor afterwards.
     */
    private fun count(db: SQLiteDatabase, table: String) = db.rawQuery("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun tablesAreClearedContextsReadAndANamelessDatabaseIsInMemory() = runBlocking {
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) {
                db.delegate.execSQL("CREATE TABLE a (x)")
                db.delegate.execSQL("CREATE TABLE b (x)")
            }
        }
        val context = RuntimeEnvironment.getApplication()
        // A configuration with a null name is expected to give an in-memory database, whose path
        // reads :memory:.
        val db = PlatformHelper().create(SupportSQLiteOpenHelper.Configuration(context, null, callback)).writableDatabase.delegate
        assertEquals(":memory:", db.path)

        val database = object : RoomDatabase(null, null) {
            override fun createAllTables(db: SQLiteDatabase) = Unit
            override val invalidationTracker = InvalidationTracker(this, "a", "b")
        }
        val tracker = database.invalidationTracker
        val notified = ArrayList<Set<String>>()
        // The observer of tables a and b records each set of invalidated table names it is told
        // of.
        tracker.observerMap["o"] = ObserverWrapper(intArrayOf(0, 1), arrayOf("a", "b")) { notified.add(it) }
        val connection = Transactor(db)
        db.execSQL("INSERT INTO a VALUES (1)")
        db.execSQL("INSERT INTO b VALUES (2)")
        // Clearing both tables at the top level is expected to empty them, notify the observer
        // once with both names and leave no refresh pending.
        DispatchingSuspendLambda(database, arrayOf("a", "b"), 0).invoke(connection)
        assertEquals(listOf(0, 0), listOf(count(db, "a"), count(db, "b")))
        assertEquals(listOf(setOf("a", "b")), notified)
        assertEquals(0, tracker.pendingRefreshes)

        // inside an outer transaction: cleared, but no vacuum and no refresh
        db.execSQL("INSERT INTO a VALUES (3)")
        // Inside an outer deferred transaction the rows still go, but the observer gets no second
        // call.
        connection.withTransaction(Transactor.SQLiteTransactionType.DEFERRED) { DispatchingSuspendLambda(database, arrayOf("a"), 0).invoke(it) }
        assertEquals(0, count(db, "a"))
        assertEquals(1, notified.size)

        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (context_id INTEGER)")
        // Context 2 has no events, so only contexts 1 and 3 should come back, in id order, with
        // stored priority 2 read as HIGHEST and 1 as VERY_LOW.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'idle', 0, NULL), (3, 'log', 1, NULL)")
        db.execSQL("INSERT INTO events VALUES (1), (1), (3)")
        val contexts = CallbackHandler(10).apply(db) as List<*>
        assertEquals(listOf("cct" to Priority.HIGHEST, "log" to Priority.VERY_LOW), contexts.map { (it as TransportContext).backendName to it.priority })
        // The stored extras text of context 1 is expected back as the bytes 1 and 2.
        assertEquals(listOf<Byte>(1, 2), (contexts[0] as TransportContext).extras!!.toList())
    }
}
