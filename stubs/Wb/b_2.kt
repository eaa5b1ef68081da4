// Stand-in for Firebase Sessions' service connection: on connect the client's waiting events are sent.
package Wb

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.Messenger

class b_2(private val client: l1.e_2) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        if (binder == null) return
        synchronized(client) { client.service = Messenger(binder) }
        val waiting = synchronized(client) { client.queued.toList().also { client.queued.clear() } }
        waiting.forEach { client.t(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        synchronized(client) { client.service = null }
    }
}
