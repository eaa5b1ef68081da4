// Stand-in for the SDK's log file helper: the log file of a day and today's file name.
package logging

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object LogFiles {
    @JvmStatic
    fun logFile(context: Context, name: String): File = File(context.filesDir, "logs").apply { mkdirs() }.resolve(name)

    @JvmStatic
    fun todayFileName(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".log"
}
