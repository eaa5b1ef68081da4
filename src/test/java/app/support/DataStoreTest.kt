/*
 * Exercises DataStoreImpl against a file in a temp directory: reads, ordered updates, a failing
 * transform, the rule of one active store per file, unreadable contents and nested updates. The
 * second test also drives an update by hand through UpdateRunner and UpdateContinuation, and
 * accepts either a direct result or a later resumption of the completion continuation.
 */
package app.support

import androidx.datastore.core.DataStoreImpl
import java.io.File
import java.nio.file.Files
import app.coroutines.BaseContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class DataStoreTest {
    /**
     * Each test instance gets a new temp directory, so its stores start from the default value 0.
     */
    private val file = File(Files.createTempDirectory("store").toFile(), "counter")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Test
    fun dataFlowsAndUpdatesAreKeptInOrder(): Unit = runBlocking {
        // This store has its own scope so that cancelling that job later releases the file for the
        // second store.
        val own = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        val store = DataStoreImpl(file, 0, own)
        assertEquals(0, store.data.first())

        val seen = async { store.data.take(2).toList() }
        // Waits until the async collector is registered; otherwise it could see 1 as its first
        // value and then wait for a second value that never comes.
        while (store.collectors.get() == 0) yield()
        assertEquals(1, store.updateData { (it as Int) + 1 })
        assertEquals(listOf(0, 1), seen.await())
        assertEquals(2, store.updateData { (it as Int) + 1 })

        // A transform that throws passes its exception on and leaves the stored value at 2.
        assertThrows(IllegalStateException::class.java) { runBlocking { store.updateData { error("refused") } } }
        assertEquals(2, store.data.first())

        // a second store on the file is refused until the first one's scope ends
        val second = DataStoreImpl(file, 0, scope)
        val refused = assertThrows(IllegalStateException::class.java) { runBlocking { second.data.first() } }
        assertTrue(refused.message!!.startsWith("There are multiple DataStores active for the same file"))
        // Ending the first store's scope is what lets the second store read the file, where it
        // finds the 2 written earlier.
        own.coroutineContext.job.cancelAndJoin()
        assertEquals(2, second.data.first())

        val corrupt = File(file.parentFile, "corrupt").apply { writeText("not a stored value") }
        assertThrows(java.io.IOException::class.java) { runBlocking { DataStoreImpl(corrupt, 0, scope).data.first() } }
    }

    @Test
    fun aNestedUpdateOfTheSameStoreIsRefusedAndAnUpdateResumesThroughItsContinuation(): Unit = runBlocking {
        val store = DataStoreImpl(file, 0, scope)
        val other = DataStoreImpl(File(file.parentFile, "other"), 0, scope)
        // Updating another store inside an update is allowed, and the outer transform's 1 is
        // stored.
        assertEquals(1, store.updateData { other.updateData { 5 }; 1 })
        val error = assertThrows(IllegalStateException::class.java) { runBlocking { store.updateData { store.updateData { 2 } } } }
        assertTrue(error.message!!.startsWith("Calling updateData inside updateData on the same DataStore instance"))
        assertEquals(1 to 5, store.data.first() to other.data.first())

        val done = CompletableDeferred<Any?>()
        val completion = object : BaseContinuation(null) {
            override fun invokeSuspend(value: Any?) = value.also { done.complete(it) }
        }
        // The store holds 1 here because the refused nested update wrote nothing, so the runner's
        // +10 gives 11. runUpdate either returns that at once or returns COROUTINE_SUSPENDED and
        // later completes done through invokeSuspend.
        val runner = UpdateRunner(store) { (it as Int) + 10 }
        val started = runner.runUpdate(null, UpdateContinuation(runner, completion))
        assertEquals(11, if (started === COROUTINE_SUSPENDED) done.await() else started)
        assertEquals(11, store.data.first())

        assertNull(DataStoreIOException("corrupt", 0).cause)
        assertThrows(NullPointerException::class.java) { runBlocking { suspendBlock() } }
    }
}
