// Stand-in for FlutterFire analytics' FlutterFirebaseAnalyticsPlugin, its native side over Firebase Analytics (analytics): events, user, consent and settings are kept and answered from.
package io.flutter.plugins.firebase.analytics

import app.analytics.MessageApi
import app.tasks.MultiTask
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.UUID
import com.google.android.gms.tasks.TaskCompletionSource

class FlutterFirebaseAnalyticsPlugin : MessageApi {
    @JvmField val analytics = FirebaseAnalytics()
    @JvmField val events = ArrayList<Map<String, Any?>>()
    @JvmField val userProperties = HashMap<String, String?>()
    @JvmField val consent = HashMap<String, Boolean?>()
    @JvmField var collectionEnabled = true
    @JvmField var sessionTimeout = 1_800_000L
    @JvmField var defaultParameters: Map<String, Any?>? = null
    @JvmField var conversionData: Map<String, String?>? = null
    private var sessionId: Long? = null
    private var instanceId = UUID.randomUUID().toString()

    fun getSessionId(callback: (Result<Any?>) -> Unit) =
        callback(Result.success(if (collectionEnabled) sessionId ?: (System.currentTimeMillis() / 1000).also { sessionId = it } else null))

    fun getAppInstanceId(callback: (Result<Any?>) -> Unit) = callback(Result.success(instanceId))

    fun trackEvent(event: Map<String, Any?>, callback: (Result<Any?>) -> Unit) {
        // Events are only kept in this list here, unlike the plugin, which logs them to Firebase
        // Analytics.
        if (collectionEnabled) events += (defaultParameters.orEmpty() + event)
        callback(Result.success(null))
    }

    fun initiateOnDeviceConversionMeasurement(data: Map<String, String?>, callback: (Result<Any?>) -> Unit) {
        conversionData = data
        callback(Result.success(null))
    }

    /** The user id is set by the plugin's task on the measurement client. */
    fun setUserId(id: String?, callback: (Result<Any?>) -> Unit) {
        val source = TaskCompletionSource()
        MultiTask(this, id, source).run()
        callback(source.task.exception?.let { Result.failure(it) } ?: Result.success(null))
    }

    fun setUserProperty(name: String, value: String?, callback: (Result<Any?>) -> Unit) {
        userProperties[name] = value
        callback(Result.success(null))
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean, callback: (Result<Any?>) -> Unit) {
        collectionEnabled = enabled
        callback(Result.success(null))
    }

    fun resetAnalyticsData(callback: (Result<Any?>) -> Unit) {
        events.clear()
        userProperties.clear()
        sessionId = null
        instanceId = UUID.randomUUID().toString()
        callback(Result.success(null))
    }

    fun setSessionTimeoutDuration(millis: Long, callback: (Result<Any?>) -> Unit) {
        sessionTimeout = millis
        callback(Result.success(null))
    }

    fun setConsent(types: Map<String, Boolean?>, callback: (Result<Any?>) -> Unit) {
        consent += types
        callback(Result.success(null))
    }

    fun setDefaultEventParameters(parameters: Map<String, Any?>?, callback: (Result<Any?>) -> Unit) {
        defaultParameters = parameters
        callback(Result.success(null))
    }
}
