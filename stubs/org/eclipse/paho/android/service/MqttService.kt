// Stand-in for the Paho Android MQTT service: one connection per client handle, callbacks handed to its client.
package org.eclipse.paho.android.service

import android.os.Bundle

class MqttService {
    private val clients = HashMap<String, MqttAndroidClient>()

    @Synchronized
    fun getClient(serverUri: String, clientId: String, client: MqttAndroidClient): String {
        val handle = "$serverUri:$clientId"
        clients[handle] = client
        return handle
    }

    /** The connection of a handle; the client holds what it needs (service and handle). */
    @Synchronized
    fun getConnection(clientHandle: String): MqttAndroidClient = clients.getValue(clientHandle)

    fun callbackToActivity(clientHandle: String, status: Status, data: Bundle) {
        getConnection(clientHandle).onReceive(status, data)
    }
}
