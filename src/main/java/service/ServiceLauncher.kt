/*
 * Stops the running JivoWebSocketService through the given context's stopService call.
 */
package service

import android.content.Context
import android.content.Intent
import com.fensanix.sdk.socket.JivoWebSocketService

object ServiceLauncher {
    fun stop(context: Context) {
        context.stopService(Intent(context, JivoWebSocketService::class.java))
    }
}
