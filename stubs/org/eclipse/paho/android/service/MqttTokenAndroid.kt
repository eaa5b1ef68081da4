// Stand-in for the Paho Android action token: tells its listener how the action ended.
package org.eclipse.paho.android.service

import listeners.EmitterListener

class MqttTokenAndroid(val client: MqttAndroidClient, val userContext: Any?, private val listener: EmitterListener?) {
    fun notifyComplete() {
        listener?.onSuccess(this)
    }

    fun notifyFailure(exception: Throwable) {
        listener?.onFailure(this, exception)
    }
}
