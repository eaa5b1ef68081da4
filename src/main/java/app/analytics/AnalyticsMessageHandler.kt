/*
 * Passes Flutter channel messages to analytics calls. Each handler is bound to one operation code
 * when it is built. It unpacks arguments from the message list by position and hands the call a
 * ReplyCallback that wraps the reply with a second integer code.
 */
package app.analytics

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin

/**
 * api must be a FlutterFirebaseAnalyticsPlugin, because every branch casts to it.
 */
class AnalyticsMessageHandler(private val api: MessageApi, private val operation: Int) : BasicMessageChannel.MessageHandler<Any?> {
    // Dispatches the channel message to the API call selected by operation
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
        // Any operation outside 0 to 9 falls through to setDefaultEventParameters.
        when (operation) {
            // The ReplyCallback code is a separate numbering from operation (here 0 pairs with 9),
            // so the two must be changed together. Calls without arguments ignore the message.
            0 -> (api as FlutterFirebaseAnalyticsPlugin).getSessionId(
                ReplyCallback(reply, 9)
            )
            1 -> (api as FlutterFirebaseAnalyticsPlugin).getAppInstanceId(
                ReplyCallback(reply, 0)
            )
            // If the message is not a List, or its element has another type, the cast throws a
            // ClassCastException.
            2 -> (api as FlutterFirebaseAnalyticsPlugin).trackEvent(
                (message as List<Any?>).get(0) as Map<String, Any?>,
                ReplyCallback(reply, 5)
            )
            3 -> (api as FlutterFirebaseAnalyticsPlugin).initiateOnDeviceConversionMeasurement(
                (message as List<Any?>).get(0) as Map<String, String?>,
                ReplyCallback(reply, 1)
            )
            // The first element may be null.
            4 -> (api as FlutterFirebaseAnalyticsPlugin).setUserId(
                (message as List<Any?>).get(0) as String?,
                ReplyCallback(reply, 8)
            )
            // After the first cast, message is smart-cast to List, so the second element is read
            // without casting again.
            5 -> (api as FlutterFirebaseAnalyticsPlugin).setUserProperty(
                (message as List<Any?>).get(0) as String,
                message.get(1) as String?,
                ReplyCallback(reply, 6)
            )
            6 -> (api as FlutterFirebaseAnalyticsPlugin).setAnalyticsCollectionEnabled(
                (message as List<Any?>).get(0) as Boolean,
                ReplyCallback(reply, 4)
            )
            7 -> (api as FlutterFirebaseAnalyticsPlugin).resetAnalyticsData(
                ReplyCallback(reply, 2)
            )
            // The codec reads the timeout as a Long, also when Dart sends it as a 32-bit int.
            8 -> (api as FlutterFirebaseAnalyticsPlugin).setSessionTimeoutDuration(
                (message as List<Any?>).get(0) as Long,
                ReplyCallback(reply, 10)
            )
            // Consent values in the map may be null.
            9 -> (api as FlutterFirebaseAnalyticsPlugin).setConsent(
                (message as List<Any?>).get(0) as Map<String, Boolean?>,
                ReplyCallback(reply, 7)
            )
            else -> (api as FlutterFirebaseAnalyticsPlugin).setDefaultEventParameters(
                (message as List<Any?>).get(0) as Map<String, Any?>?,
                ReplyCallback(reply, 3)
            )
        }
    }
}
