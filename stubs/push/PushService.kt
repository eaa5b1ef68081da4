// Stand-in for the push SDK's push service type: its name and token.
package push

import android.content.Context

interface PushService {
    val name: String

    suspend fun getToken(context: Context): String?
}
