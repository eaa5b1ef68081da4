// Stand-in for the Paho Android MQTT service: one connection per client handle, callbacks handed to its client.
package org.eclipse.paho.android.service

import android.os.Bundle
import mqttclient.CallbackStatus
import mqttclient.ServiceClient

class MqttService {
    private val clients = HashMap<String, ServiceClient>()

    @Synchronized
    fun getClient(serverUri: String, clientId: String, client: ServiceClient): String {
        val handle = "$serverUri:$clientId"
        clients[handle] = client
        return handle
    }

    /** The connection of a handle; the client holds what it needs (service and handle). */
    @Synchronized
    fun d(clientHandle: String): ServiceClient = clients.getValue(clientHandle)

    fun a(clientHandle: String, status: CallbackStatus, data: Bundle) {
        d(clientHandle).onReceive(status, data)
    }
}
