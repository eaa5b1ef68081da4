// Stand-in for DataStore's DataStoreImpl: a value kept in a file that one active store holds at a time, read once into its cache, changed one update at a time.
package androidx.datastore.core

import A0.DispatchingSuspendLambda
import app.dispatch.DispatchingLambda
import app.support.DataStoreContext
import app.support.DataStoreContextKey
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
class DataStoreImpl(private val file: File, private val defaultValue: Any?, @JvmField val scope: CoroutineScope) {
    @JvmField val inMemoryCache = DataStoreInMemoryCache()
    @JvmField val writeActor = SimpleActor(scope)
    @JvmField val collectors = AtomicInteger()

    val data: Flow<Any?> = flow { DispatchingSuspendLambda(this@DataStoreImpl).invoke(this) }

    /** The file taken for this store at its first read, refused while another store holds it, given back (kind 25) when the store's scope ends. */
    private val connection = lazy {
        synchronized(FileStorage.activeFilesLock) {
            check(FileStorage.activeFiles.add(file.absolutePath)) {
                "There are multiple DataStores active for the same file: ${file.absolutePath}. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
        }
        scope.coroutineContext.job.invokeOnCompletion { DispatchingLambda(25, file).invoke() }
    }

    /** An update made inside another update of this store is refused. */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? {
        val parent = currentCoroutineContext()[DataStoreContextKey]
        parent?.assertNotNested(this)
        return withContext(DataStoreContext(parent, this)) { DispatchingSuspendLambda(this@DataStoreImpl, transform).invoke(this) }
    }

    /** The cached state, read from the file first when there is none yet. */
    @Synchronized
    fun readState(): State {
        val state = inMemoryCache.currentState
        if (state !is UnInitialized) return state
        connection.value
        return try {
            Data(if (file.exists()) ObjectInputStream(file.inputStream()).use { it.readObject() } else defaultValue, 0)
        } catch (e: Exception) {
            ReadException(e)
        }.also { inMemoryCache.cachedValue.value = it }
    }

    class DataStoreInMemoryCache {
        @JvmField val cachedValue = MutableStateFlow<State>(UnInitialized)
        @JvmField val flow: Flow<State> = cachedValue

        val currentState get() = cachedValue.value
    }

    inner class SimpleActor(@JvmField val scope: CoroutineScope) {
        @JvmField val messageQueue = Channel<Any?>(Channel.UNLIMITED)
        @JvmField val remainingMessages = AtomicInt()

        suspend fun consumeMessage(message: Any?) {
            val update = message as Message.Update
            try {
                val current = readState()
                if (current is ReadException) throw current.readException
                current as Data
                val value = withContext(update.callerContext) { update.transform(current.value) }
                if (value != current.value) {
                    val temp = File(file.path + ".tmp")
                    ObjectOutputStream(temp.outputStream()).use { it.writeObject(value) }
                    check(temp.renameTo(file)) { "Unable to rename $temp to $file" }
                    inMemoryCache.cachedValue.value = Data(value, current.version + 1)
                }
                update.ack.complete(value)
            } catch (e: Throwable) {
                update.ack.completeExceptionally(e)
            }
        }
    }
}
