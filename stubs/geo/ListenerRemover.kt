// Stand-in for Play services' listener unregistration call.
package geo

import api.ListenerId

interface ListenerRemover {
    fun remove(key: ListenerId, methodKey: Int)
}
