package logging

import A0.DispatchingSuspendLambda
import android.content.Context
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** The SDK's log file: lines are appended one at a time, in the order they were logged. */
class FileLogger(@JvmField val location: Context) {
    @JvmField val currentFile = AtomicReference<File>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /** Appends [message] at [level] (android.util.Log's levels). */
    fun log(level: Int, message: String) = scope.launch { DispatchingSuspendLambda(this@FileLogger, level, message).invoke(this) }
}
