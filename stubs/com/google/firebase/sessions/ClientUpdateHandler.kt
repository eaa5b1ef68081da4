// Stand-in for Firebase Sessions' client update handler: the session id the service last sent.
package com.google.firebase.sessions

import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlin.coroutines.CoroutineContext

class ClientUpdateHandler(private val backgroundContext: CoroutineContext) : Handler(Looper.getMainLooper()) {
    @JvmField var sessionId: String? = null

    override fun handleMessage(msg: Message) {
        if (msg.what == 3) sessionId = msg.data?.getString("SessionUpdateExtra")
    }
}
