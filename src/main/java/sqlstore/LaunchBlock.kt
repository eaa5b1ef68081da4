package sqlstore

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import startup.StartupComponent

/** Runs the startup work in a coroutine (built with its arity as the merged lambda was). */
class LaunchBlock(private val component: StartupComponent, private val completion: Continuation<Any?>?, private val arity: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = component.start()
}
