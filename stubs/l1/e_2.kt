// Stand-in for Firebase Sessions' lifecycle client: events (t) wait until the service is connected (d).
package l1

import android.os.Message
import android.os.Messenger
import kotlin.coroutines.CoroutineContext

class e_2(private val backgroundContext: CoroutineContext) {
    @JvmField val queued = ArrayList<Int>()
    @JvmField var service: Messenger? = null
    @JvmField val d = Wb.b_2(this)

    @Synchronized
    fun t(type: Int) {
        val connected = service
        if (connected == null) queued.add(type) else connected.send(Message.obtain(null, type))
    }
}
