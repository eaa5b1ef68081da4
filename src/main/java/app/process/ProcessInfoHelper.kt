/*
 * Describes the app's running processes as Crashlytics ProcessDetails records. getAppProcesses
 * keeps only processes with the app's uid and flags the one whose name equals the application's
 * process name. getCurrentProcessInfo picks the entry whose pid matches the caller. When none
 * matches, it builds a record from the pid and the name the platform reports.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport.Session.Event.Application.ProcessDetails

object ProcessInfoHelper {
    @JvmStatic
    fun getAppProcesses(context: Context): List<AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails> {
        val userID = context.applicationInfo.uid
        val currentProcessName = context.applicationInfo.processName

        // Filter process list by current uid.
        return (context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.runningAppProcesses
            .orEmpty()
            .filterNotNull()
            .filter { it.uid == userID }
            .map { processInfo ->
                val builder = AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails.Builder()
                // A process without a name throws and aborts the whole list, not just that entry.
                val name = processInfo.processName ?: throw NullPointerException("Null processName")
                builder.processName = name
                builder.pid = processInfo.pid
                // setMask records which of the builder's fields have been set
                val mask = (builder.setMask.toInt() or 1).toByte()
                builder.importance = processInfo.importance
                // Once the defaultProcess bit is added below, the mask ends at 7 (1 | 2 | 4).
                builder.setMask = (mask.toInt() or 2).toByte()
                // Only a process whose name exactly equals applicationInfo.processName is marked
                // as the default one.
                builder.defaultProcess = name == currentProcessName
                builder.setMask = (builder.setMask.toInt() or 4).toByte()
                builder.build()
            }
    }

    fun getCurrentProcessInfo(context: Context): ProcessDetails {
        val currentPid = Process.myPid()

        // Search the app's processes for the current process.
        val currentProcessInfo = getAppProcesses(context).firstOrNull { it.pid == currentPid }

        return currentProcessInfo ?: run {
            // Above Android 13 the name comes from Process.myProcessName. From Android 9 through
            // 13 it comes from Application.getProcessName, with an empty name when that is null,
            // and older versions use an empty name.
            val processName = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU)
                Process.myProcessName()
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                Application.getProcessName() ?: ""
            else ""
            val builder = AutoValue_CrashlyticsReport_Session_Event_Application_ProcessDetails.Builder()
            builder.processName = processName
            builder.pid = currentPid
            val mask = (builder.setMask.toInt() or 1).toByte()
            // The fallback record always reports importance 0 and is never marked as the default
            // process.
            builder.importance = 0
            builder.defaultProcess = false
            builder.setMask = ((mask.toInt() or 2) or 4).toByte()
            builder.build()
        }
    }
}
