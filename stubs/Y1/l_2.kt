// Stand-in for the push SDK's push service type under its obfuscated name: its name (a) and token (b).
package Y1

import android.content.Context

interface l_2 {
    val a: String

    suspend fun b(context: Context): String?
}
