/*
 * Tests MqttSendAction against a client that was never connected, and the DeliveryCallback helpers
 * that count deliveries and handle errors. Each send runs the action inside Observable.create with
 * a TestObserver, so its outcome shows as the stream's error.
 */
package mqtt

import io.reactivex.rxjava3.core.Observable
import mqtt.send.MqttSendAction
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.android.service.MqttService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MqttSendAndDeliveryTest {
    private val client = MqttAndroidClient(MqttService(), "tcp://localhost", "test")
    private val owner = MqttManager().apply { active = true }

    private fun send(qos: Int) =
        Observable.create(MqttSendAction(owner, "hello", qos, client, "chat", RuntimeEnvironment.getApplication())).test()

    @Test
    fun sendIsReportedAsNotConnected() {
        for (qos in 0..2) {
            // QoS 0, 1 and 2 all fail alike while disconnected.
            send(qos).assertError { it.message == "not connected" }
        }
    }

    @Test
    fun qosOutsideItsLevelsIsRefused() {
        // 3 lies outside MQTT's levels 0 to 2.
        send(3).assertError(IllegalArgumentException::class.java)
    }

    @Test
    fun trackedDeliveryIsCountedAndErrorsLogged() {
        DeliveryStats.delivered = 0
        DeliveryStats.inFlight = 1
        listOf(true, true, false).forEach(DeliveryCallback.deliveryComplete)
        // From 0 delivered and 1 in flight, the three results leave 2 delivered, one per true, and
        // 0 in flight.
        assertEquals(listOf(2, 0), listOf(DeliveryStats.delivered, DeliveryStats.inFlight))

        val logged = ArrayList<String>()
        // printStackTrace records the name, which shows whether a helper prints the trace.
        fun error(name: String) = object : Exception() {
            override fun printStackTrace() { logged += name }
        }
        DeliveryCallback.ignoreErrors(error("ignored"))
        DeliveryCallback.logErrors(error("broken"))
        assertEquals(listOf("broken"), logged)
    }
}
