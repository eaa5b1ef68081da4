package coroutines

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async as kotlinxAsync
import kotlinx.coroutines.awaitAll as kotlinxAwaitAll

// Stand-in for kotlinx-coroutines' async and awaitAll under a renamed package.
fun <T> CoroutineScope.async(block: suspend CoroutineScope.() -> T): Deferred<T> = kotlinxAsync(block = block)

suspend fun <T> Collection<Deferred<T>>.awaitAll(): List<T> = kotlinxAwaitAll()
