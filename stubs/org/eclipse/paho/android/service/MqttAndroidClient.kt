// Stand-in for the Paho Android client: keeps action tokens by id and ends them from the service's callbacks.
package org.eclipse.paho.android.service

import android.os.Bundle

class MqttAndroidClient(val service: MqttService, serverUri: String, clientId: String) {
    val clientHandle: String = service.getClient(serverUri, clientId, this)
    private val tokens = HashMap<String, MqttTokenAndroid>()
    private var nextTokenId = 0

    @Synchronized
    fun storeToken(token: MqttTokenAndroid): String {
        val id = (nextTokenId++).toString()
        tokens[id] = token
        return id
    }

    fun onReceive(status: Status, data: Bundle) {
        val token = synchronized(this) { tokens.remove(data.getString("MqttService.activityToken")) } ?: return
        if (status == Status.OK) {
            token.notifyComplete()
        } else {
            token.notifyFailure(Exception(data.getString("MqttService.errorMessage")))
        }
    }
}
