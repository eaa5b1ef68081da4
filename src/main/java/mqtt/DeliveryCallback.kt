/*
 * Provides three shared one-argument callbacks whose kind picks the reaction: kind 0 discards the
 * value, kind 1 updates delivery statistics, and any other kind prints the Throwable's stack
 * trace.
 */
package mqtt

import kotlin.jvm.internal.Lambda

class DeliveryCallback(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(arity), (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> { /* errors are ignored */ }

            1 -> {
                val deliveryComplete = value as Boolean
                // A false result leaves the counters untouched, and counting also needs
                // deliveryTracking switched on.
                if (!deliveryComplete) return
                if (MqttDefaults.deliveryTracking) {
                    DeliveryStats.delivered++
                    if (DeliveryStats.inFlight > 0) {
                        DeliveryStats.inFlight--
                    }
                    DeliveryStats.log("deliveryComplete")
                }
            }

            else -> {
                val error = value as Throwable
                error.printStackTrace()
            }
        }
    }

    companion object {
        @JvmField val ignoreErrors         = DeliveryCallback(arity = 1, kind = 0)
        @JvmField val deliveryComplete     = DeliveryCallback(arity = 1, kind = 1)
        @JvmField val logErrors            = DeliveryCallback(arity = 1, kind = 2)
    }
}
