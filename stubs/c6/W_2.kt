// Stand-in for Firebase Sessions' client update handler: the session id the service last sent.
package c6

import android.os.Handler
import android.os.Looper
import android.os.Message
import kotlin.coroutines.CoroutineContext

class W_2(private val backgroundContext: CoroutineContext) : Handler(Looper.getMainLooper()) {
    @JvmField var sessionId: String? = null

    override fun handleMessage(msg: Message) {
        if (msg.what == 3) sessionId = msg.data?.getString("SessionUpdateExtra")
    }
}
