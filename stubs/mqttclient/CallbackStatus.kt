// Stand-in for the Paho Android service's callback status.
package mqttclient

enum class CallbackStatus { OK, ERROR }
