package listeners

import io.reactivex.rxjava3.core.ObservableEmitter
import mqttclient.ActionToken

/**
 * Ends an Rx emitter with the outcome of an MQTT action: completes it on success, fails it on failure.
 */
class EmitterListener(@JvmField val kind: Int, private val emitter: ObservableEmitter<Any>) {
    fun onSuccess(token: ActionToken) {
        emitter.onComplete()
    }

    fun onFailure(token: ActionToken, exception: Throwable) {
        emitter.onError(exception)
    }
}
