// Stand-in for DataStore's DataStoreImpl: a value kept in a file that one active store holds at a time, read once into its cache, changed one update at a time.
package app.support

import A0.N_2
import app.dispatch.DispatchingLambda
import filestore.FileStore
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class F_2(private val file: File, private val defaultValue: Any?, scope: CoroutineScope) {
    @JvmField val c = Scope(scope)
    @JvmField val h = Cache()
    @JvmField val l = Actor(scope)
    @JvmField val collectors = AtomicInteger()

    val data: Flow<Any?> = flow { N_2(this@F_2).invoke(this) }

    /** The file taken for this store at its first read, refused while another store holds it, given back (kind 25) when the store's scope ends. */
    private val connection = lazy {
        synchronized(FileStore.lock) {
            check(FileStore.activeFiles.add(file.absolutePath)) {
                "There are multiple DataStores active for the same file: ${file.absolutePath}. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
        }
        c.e().job.invokeOnCompletion { DispatchingLambda(25, file).invoke() }
    }

    /** An update made inside another update of this store is refused. */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val parent = currentCoroutineContext()[DataStoreContextKey]
        parent?.assertNotNested(this)
        return withContext(DataStoreContext(parent, this)) { N_2(this@F_2, transform).invoke(this) }
    }

    /** The cached state, read from the file first when there is none yet. */
    @Synchronized
    fun readState(): Y_2 {
        val state = h.b()
        if (state !is Z_2) return state
        connection.value
        return try {
            a0.e_2(if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() } else defaultValue, 0)
        } catch (e: Exception) {
            S_2(e)
        }.also { h.state.value = it }
    }

    class Scope(private val scope: CoroutineScope) {
        fun e() = scope.coroutineContext
    }

    class Cache {
        @JvmField val state = MutableStateFlow<Y_2>(Z_2)
        @JvmField val a: Flow<Y_2> = state

        fun b() = state.value
    }

    inner class Actor(@JvmField val a: CoroutineScope) {
        @JvmField val c = Channel<Any?>(Channel.UNLIMITED)
        @JvmField val d = a0.a_2()

        suspend fun consume(message: Any?) {
            val update = message as Q_2
            try {
                val current = readState()
                if (current is S_2) throw current.b
                current as a0.e_2
                val value = withContext(update.d) { update.a(current.b) }
                if (value != current.b) {
                    val temp = File(file.path + ".tmp")
                    ObjectOutputStream(temp.outputStream()).use { it.writeObject(value) }
                    check(temp.renameTo(file)) { "Unable to rename $temp to $file" }
                    h.state.value = a0.e_2(value, current.c + 1)
                }
                update.b.complete(value)
            } catch (e: Throwable) {
                update.b.completeExceptionally(e)
            }
        }
    }
}
