/*
 * Runs small function objects that dispatch on an integer kind against real Room, SQLite and
 * coroutine objects under Robolectric. The first test drives an invalidation tracker, the second
 * opens databases and builds reflected methods, a pattern and iterators, and the third folds
 * coroutine contexts.
 */
package app.background

import android.database.sqlite.SQLiteDatabase
import androidx.room.InvalidationTracker
import androidx.room.ObserverWrapper
import app.chat.ContextFoldFunction
import com.fensanix.sdk.db.SdkDb_Impl
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.File
import java.lang.reflect.Method
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.DatabaseOpener
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper

@RunWith(RobolectricTestRunner::class)
class BackgroundKindsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun everyInvalidationObserverIsToldOfItsTables() {
        val tracker = InvalidationTracker(SdkDb_Impl(app, null))
        val told = ArrayList<Set<String>>()
        // Observer "a" watches table ids 0 and 1, and observer "b" watches id 2. Notifying ids {1,
        // 2} therefore tells "a" only about "message" (id 1) and tells "b" about "upload".
        tracker.observerMap["a"] = ObserverWrapper(intArrayOf(0, 1), arrayOf("agent", "message")) { told += it }
        tracker.observerMap["b"] = ObserverWrapper(intArrayOf(2), arrayOf("upload")) { told += it }
        val notify = DelegatingFunction1(1, tracker, InvalidationTracker::class.java, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 0)
        notify(setOf(1, 2))
        assertEquals(listOf(setOf("message"), setOf("upload")), told)

        // Kind 0 reports false before the tracker's database handle is read and true afterwards.
        // The only step between the two checks reads tracker.database.db.
        assertEquals(false, TaggedFunction0(0, tracker).invoke())
        tracker.database.db
        assertEquals(true, TaggedFunction0(0, tracker).invoke())
    }

    @Test
    fun openHelpersThreadSessionAndSmallKinds() {
        // Kind 2 over a DatabaseOpener yields an in-memory database, so its path is ":memory:".
        val memory = TaggedFunction0(2, DatabaseOpener()).invoke() as SQLiteDatabase
        assertEquals(":memory:", memory.path)

        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
        }
        val config = FrameworkSQLiteOpenHelper(app, "chat.db", callback, true, false).apply { writeAheadLoggingEnabled = true }
        // Kind 4 turns the framework helper into a platform SQLiteOpenHelper. Its database name
        // resolves to an absolute path under noBackupFilesDir, and the write-ahead logging flag
        // carries over to the writable database.
        val helper = TaggedFunction0(4, config).invoke() as android.database.sqlite.SQLiteOpenHelper
        assertEquals(File(app.noBackupFilesDir, "chat.db").absolutePath, helper.databaseName)
        assertTrue(helper.writableDatabase.isWriteAheadLoggingEnabled)

        // IndexedFunction0 takes only an index: 4 and 5 yield Method objects named
        // getThreadSession and beginTransaction, and 3 yields a Pattern.
        assertEquals("getThreadSession", (IndexedFunction0(4).invoke() as Method).name)
        assertEquals("beginTransaction", (IndexedFunction0(5).invoke() as Method).name)

        // The pattern matches a whole markdown image, with the alt text in group 1 and the target
        // in group 2.
        val image = (IndexedFunction0(3).invoke() as Pattern).matcher("![logo](https://a.example/l.png)")
        assertTrue(image.matches())
        assertEquals(listOf("logo", "https://a.example/l.png"), listOf(image.group(1), image.group(2)))

        val items = arrayOf("a", "b")
        // Kind 7 returns the same array, kind 8 iterates the array, and kind 9 iterates a list.
        assertEquals(items, TaggedFunction0(7, items).invoke())
        assertEquals(listOf("a", "b"), (TaggedFunction0(8, items).invoke() as Iterator<*>).asSequence().toList())
        assertEquals(listOf("c"), (TaggedFunction0(9, listOf("c")).invoke() as Iterator<*>).asSequence().toList())
    }

    @Test
    fun foldsOfCoroutineContextsAndTheDescendingComparator() {
        // Kind 0 orders longs from largest to smallest, so [1, 3, 2] sorts to [3, 2, 1].
        assertEquals(listOf(3L, 2L, 1L), listOf(1L, 3L, 2L).sortedWith { a, b -> ContextFoldFunction(0)(a, b) as Int })
        val job = Job()
        val local = ThreadLocal<String>().asContextElement("v")
        val context = job + Dispatchers.IO + local
        // Kind 1 joins the string forms of the elements with ", " in fold order, with the
        // dispatcher last. Kind 9 counts the three elements, and kind 11 finds the thread-local
        // element.
        assertEquals("$job, $local, ${Dispatchers.IO}", context.fold("", ContextFoldFunction(1)))
        assertEquals(3, context.fold(0, ContextFoldFunction(9)))
        assertSame(local, context.fold(null, ContextFoldFunction(11)))

        // a context plus an element: the element replaces one of its key, the dispatcher stays last
        fun plus(context: CoroutineContext, element: CoroutineContext) = element.fold(context, ContextFoldFunction(2)) as CoroutineContext
        val named = plus(plus(job + Dispatchers.IO, CoroutineName("a")), CoroutineName("b"))
        assertEquals(listOf(job, CoroutineName("b"), Dispatchers.IO), named.fold(listOf<Any>()) { list, element -> list + element })
    }
}
