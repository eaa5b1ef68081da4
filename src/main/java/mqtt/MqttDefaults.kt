/*
 * Holds process-wide mutable MQTT settings as static Java fields, so every reader sees whatever
 * value was last assigned, starting from these defaults.
 */
package mqtt

import org.eclipse.paho.client.mqttv3.logging.Logger

object MqttDefaults {
    @JvmField var serverUri: String = ""
    @JvmField var cleanSession: Boolean = true
    @JvmField var defaultQos: Int = 2
    @JvmField var keepAliveSeconds: Int = 60
    @JvmField var commandTimeout: Int = 180
    @JvmField var reconnecting: Boolean = false
    @JvmField var autoReconnect: Boolean = true
    @JvmField var reconnectDelay: Long = 30
    @JvmField var retainMessages: Boolean = true
    @JvmField var deliveryTracking: Boolean = true
    /**
     * Stays null until some caller assigns a logger.
     */
    @JvmField var logger: Logger? = null

    init {
        // a client id is generated here but not kept
        "paho" + System.nanoTime()
    }
}
