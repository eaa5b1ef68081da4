package sdk

import android.content.Context
import cloud.galvenor.mobile_sdk.utils.Stopwatch
import kotlinx.coroutines.launch
import util.DebugLog

/** Completion handlers that need the context: kind 0 ends the init measure and, once init went well, sends the queued events. */
class ContextCallback(private val context: Context, private val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        DebugLog.debug(Core, "init took ${Stopwatch.stop("INIT_SDK")} ms")
        if (cause == null) Core.callScope.launch(block = ContextTask(context, null, 1))
    }
}
