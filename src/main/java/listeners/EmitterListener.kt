package listeners

import io.reactivex.rxjava3.core.ObservableEmitter
import org.eclipse.paho.android.service.MqttTokenAndroid

/**
 * Ends an Rx emitter with the outcome of an MQTT action: completes it on success, fails it on failure.
 */
class EmitterListener(@JvmField val kind: Int, private val emitter: ObservableEmitter<Any>) {
    fun onSuccess(token: MqttTokenAndroid) {
        emitter.onComplete()
    }

    fun onFailure(token: MqttTokenAndroid, exception: Throwable) {
        emitter.onError(exception)
    }
}
