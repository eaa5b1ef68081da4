package mqtt

import com.bumptech.glide.e_2
import kotlin.jvm.internal.Lambda

class DeliveryCallback(
    arity: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(arity), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // Kind 0 drops the value, kind 1 expects a Boolean and any other kind expects a Throwable;
        // a mismatched argument throws ClassCastException.
        when (kind) {
            0 -> { /* errors are ignored */ }

            1 -> {
                val deliveryComplete = p1 as Boolean
                if (!deliveryComplete) return
                if (MqttDefaults.deliveryTracking) {
                    e_2.b++
                    if (e_2.a_5 > 0) {
                        e_2.a_5--
                    }
                    e_2.o("deliveryComplete")
                }
            }

            else -> {
                val error = p1 as Throwable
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
