// Stand-in for the obfuscated helpers merged into l0_2: theme attributes (s0), file sizes (G), awaiting deferred results with a time limit (l).
package androidx.datastore.preferences.protobuf

import android.content.Context
import android.text.format.Formatter
import android.util.TypedValue
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withTimeoutOrNull

object l0_2 {
    @JvmStatic
    fun s0(context: Context, attr: Int, defaultValue: Boolean): Boolean {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0
        }
        return defaultValue
    }

    @JvmStatic
    fun G(context: Context, size: Long): String = Formatter.formatShortFileSize(context, size)

    /** The results that came within [timeMillis] of the call; the others are cancelled and left out. */
    suspend fun l(requests: List<Deferred<Any?>>, timeMillis: Long): List<Any?> {
        val deadline = System.currentTimeMillis() + timeMillis
        return requests.mapNotNull { request ->
            withTimeoutOrNull(maxOf(1L, deadline - System.currentTimeMillis())) { request.await() } ?: null.also { request.cancel() }
        }
    }
}
