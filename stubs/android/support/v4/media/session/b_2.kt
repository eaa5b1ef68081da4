// Stand-in for the obfuscated helper that names the SDK's log file: o gives its name, n the file in the app's files.
package android.support.v4.media.session

import android.content.Context
import java.io.File

object b_2 {
    @JvmStatic
    fun o(): String = "chat_sdk_logs.txt"

    @JvmStatic
    fun n(context: Context, name: String): File = File(context.filesDir, name)
}
