/*
 * When the owning manager is active, the observable checks the QoS and stores a token whose
 * listener is given the emitter. It then posts a send callback to the MQTT service for this
 * client's handle, with error status and the message "not connected". An inactive owner leaves the
 * emitter without any signal.
 */
package mqtt.send

import android.content.Context
import android.os.Bundle
import android.util.Log

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

import listeners.EmitterListener

import mqtt.MqttDefaults
import mqtt.MqttManager

import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.android.service.MqttService
import org.eclipse.paho.android.service.MqttTokenAndroid
import org.eclipse.paho.android.service.Status

class MqttSendAction(
    val owner: MqttManager,
    val message: String,
    val qos: Int,
    val client: MqttAndroidClient,
    val topic: String,
    val context: Context,
) : ObservableOnSubscribe<Any> {
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        if (owner.active) {
            val messageBytes: ByteArray = message.toByteArray(charset("UTF-8"))

            val retained = MqttDefaults.reconnecting

            // QoS must be 0, 1 or 2, and any other value throws IllegalArgumentException from
            // subscribe.
            if (qos >= 0 && qos <= 2) {
                val listener = EmitterListener(7, emitter)
                // The string returned for the stored token is put in the bundle as the activity
                // token, tying the service callback to this token and its listener.
                val activityToken = client.storeToken(MqttTokenAndroid(client, context, listener))
                val serviceConnection = client.service.getConnection(client.clientHandle)
                val service: MqttService = serviceConnection.service

                // The client is not connected: report the send as failed to the service
                val data = Bundle()
                data.putString("MqttService.callbackAction", "send")
                data.putString("MqttService.activityToken", activityToken)
                data.putString("MqttService.invocationContext", null)
                Log.i("MqttConnection", "Client is not connected, so not sending message")
                data.putString("MqttService.errorMessage", "not connected")
                // The callback is addressed to the connection's client handle with Status.ERROR,
                // so the send is reported as failed rather than delivered.
                service.callbackToActivity(serviceConnection.clientHandle, Status.ERROR, data)
            } else {
                throw IllegalArgumentException()
            }
        }
    }
}
