// Stand-in for the Paho Android action token: tells its listener how the action ended.
package mqttclient

import listeners.EmitterListener

class ActionToken(val client: ServiceClient, val userContext: Any?, private val listener: EmitterListener?) {
    fun notifyComplete() {
        listener?.onSuccess(this)
    }

    fun notifyFailure(exception: Throwable) {
        listener?.onFailure(this, exception)
    }
}
