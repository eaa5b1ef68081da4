package reflect

import com.google.firebase.messaging.RemoteMessage
import push.PushMessage
import startup.StartupComponent

/** SDK lookups by kind: 11 converts a RemoteMessage to a PushMessage (null without a unique key), 15 gives the SDK version. */
class IndexedAction(private val kind: Int, private val target: Any) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        11 -> {
            val data = (target as RemoteMessage).data
            data["uniqueKey"]?.let { PushMessage(it, data["title"].orEmpty(), data["message"].orEmpty()) }
        }
        else -> StartupComponent.SDK_VERSION_CODE.toString()
    }
}
