/*
 * Logs a push subscription result at debug level only when it is a success carrying true.
 */
package app.push

import app.container.AppContainer
import app.resource.Resource

/**
 * Logs how a push subscription request ended.
 */
class SubscriberCallback(private val subscriber: Subscriber, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? = if (result is Resource.Success<*> && result.data == true) {
        AppContainer.log("Push subscription of client ${subscriber.clientId} has been updated")
    } else {
        // Failures, and successes not carrying true, become warnings with the whole result.
        AppContainer.logWarning("Push subscription of client ${subscriber.clientId} failed: $result")
    }
}
