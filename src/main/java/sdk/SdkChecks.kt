/*
 * Helpers for the SDK's entry points: they log calls and calls made off the main thread, find the
 * current process's name, and match strings with or without case.
 */
package sdk

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Looper
import android.os.Process
import util.DebugLog

object SdkChecks {
    /** Logs a call, warning when one meant for the main thread comes from another. */
    fun checkCall(method: String, mainThread: Boolean) {
        DebugLog.debug(Core, "call $method")
        if (mainThread && Looper.myLooper() != Looper.getMainLooper()) Core.logWarning("$method should be called on the main thread")
    }

    /**
     * On API 28 and later the name comes from Application. Earlier versions search the running
     * processes for this pid and give null when none matches or there is no list.
     */
    fun currentProcessName(context: Context): String? = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
            ?.firstOrNull { it.pid == Process.myPid() }?.processName

    fun equalsAny(value: String, candidates: Array<String>, ignoreCase: Boolean) = candidates.any { it.equals(value, ignoreCase) }
}
