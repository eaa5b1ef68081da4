package app.push

import com.fensanix.sdk.model.pojo.push.Device

/**
 * Kind 0 subscribes the device to push notifications, 1 unsubscribes it.
 */
class PushCall(
    private val subscriber: Subscriber,
    private val clientId: String,
    private val siteId: Long,
    private val widgetId: String,
    private val device: Device,
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? = subscriber.api.push(kind == 0, clientId, siteId, widgetId, device)
}
