package app.support

import java.io.File
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class DataStoreTest {
    private val file = File(Files.createTempDirectory("store").toFile(), "counter")
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @Test
    fun dataFlowsAndUpdatesAreKeptInOrder(): Unit = runBlocking {
        val store = F_2(file, 0, scope)
        assertEquals(0, store.data.first())

        val seen = async { store.data.take(2).toList() }
        while (store.collectors.get() == 0) yield()
        assertEquals(1, store.updateData { (it as Int) + 1 })
        assertEquals(listOf(0, 1), seen.await())
        assertEquals(2, store.updateData { (it as Int) + 1 })
        assertEquals(2, F_2(file, 0, scope).data.first())

        assertThrows(IllegalStateException::class.java) { runBlocking { store.updateData { error("refused") } } }
        assertEquals(2, store.data.first())

        file.writeText("not a stored value")
        assertThrows(java.io.IOException::class.java) { runBlocking { F_2(file, 0, scope).data.first() } }
    }
}
