// Stand-in for the merged file helpers: the log file of a day (n) and today's name (o); l refuses a null provided object; v compares two lists deeply.
package android.support.v4.media.session

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object b_2 {
    @JvmStatic
    fun n(context: Context, name: String): File = File(context.filesDir, "logs").apply { mkdirs() }.resolve(name)

    @JvmStatic
    fun o(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()) + ".log"

    @JvmStatic
    fun v(first: List<Any?>, second: List<Any?>) = androidx.datastore.preferences.protobuf.ListEquality.deepEquals(first, second)

    @JvmStatic
    fun l(value: Any?) {
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
    }
}
