// Stand-in for the analytics plugin's host API type; setUp registers each call's channel, as the plugin does when the engine attaches it.
package app.analytics

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger

interface MessageApi {
    companion object {
        /** The calls by operation number, as AnalyticsMessageHandler serves them. */
        val methods = listOf(
            "getSessionId", "getAppInstanceId", "trackEvent", "initiateOnDeviceConversionMeasurement", "setUserId", "setUserProperty",
            "setAnalyticsCollectionEnabled", "resetAnalyticsData", "setSessionTimeoutDuration", "setConsent", "setDefaultEventParameters"
        )

        fun setUp(messenger: BinaryMessenger, api: MessageApi?) = methods.forEachIndexed { operation, method ->
            BasicMessageChannel(messenger, "dev.flutter.pigeon.firebase_analytics.MessageApi.$method", ObjectFactory(0), null)
                .setMessageHandler(api?.let { AnalyticsMessageHandler(it, operation) })
        }
    }
}
