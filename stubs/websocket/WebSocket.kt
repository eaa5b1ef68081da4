// Stand-in for the web socket library's socket: the listeners told of its events.
package websocket

import java.util.concurrent.CopyOnWriteArrayList

class WebSocket {
    val listeners = CopyOnWriteArrayList<Any>()

    fun removeListener(listener: Any) {
        listeners.remove(listener)
    }
}
