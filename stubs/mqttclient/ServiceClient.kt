// Stand-in for the Paho Android client: keeps action tokens by id and ends them from the service's callbacks.
package mqttclient

import android.os.Bundle
import org.eclipse.paho.android.service.MqttService

class ServiceClient(val service: MqttService, serverUri: String, clientId: String) {
    val clientHandle: String = service.getClient(serverUri, clientId, this)
    private val tokens = HashMap<String, ActionToken>()
    private var nextTokenId = 0

    @Synchronized
    fun storeToken(token: ActionToken): String {
        val id = (nextTokenId++).toString()
        tokens[id] = token
        return id
    }

    fun onReceive(status: CallbackStatus, data: Bundle) {
        val token = synchronized(this) { tokens.remove(data.getString("MqttService.activityToken")) } ?: return
        if (status == CallbackStatus.OK) {
            token.notifyComplete()
        } else {
            token.notifyFailure(Exception(data.getString("MqttService.errorMessage")))
        }
    }
}
