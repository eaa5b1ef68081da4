/*
 * Gathers adapters for several libraries in one class with no fields. It provides a Flutter method
 * handler, a factory for framework SQLite open helpers, a Glide loader factory wrapping the URL
 * stream loader, and a pooled SHA-256 digest factory. It also has media initializers that read
 * from ByteBuffers, a wall-clock source, and a Crashlytics settings parser working from JSON. Each
 * method works only from its arguments and system calls. Companion helpers write HTTP protocol
 * names in length-prefixed form and detect the Dalvik VM. A Java-serialization helper turns a list
 * into Base64 text.
 */
package app.settings2

import android.content.Context
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Base64
import com.google.firebase.crashlytics.internal.settings.Settings.FeatureFlagData
import com.google.firebase.crashlytics.internal.settings.Settings
import com.google.firebase.crashlytics.internal.settings.SettingsJsonTransform
import com.bumptech.glide.load.engine.SafeKeyGenerator.PoolableDigestContainer
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.resource.bitmap.VideoDecoder.MediaInitializer
import com.bumptech.glide.util.pool.FactoryPools
import app.webview.WebViewListener
import buffer.Buffer
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.ObjectOutputStream
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import loader.WrappingLoader
import media.ByteBufferDataSource
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.StringCodec
import io.flutter.plugin.common.BinaryMessenger.BinaryMessageHandler
import org.json.JSONObject
import protocol.HttpProtocol
import io.flutter.plugin.common.BinaryMessenger.BinaryReply
import androidx.core.view.ScrollFeedbackProviderCompat
import com.google.firebase.crashlytics.internal.settings.Settings.SessionData
import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import storage.StorageManager
import com.google.android.datatransport.runtime.time.Clock

open class PlatformHelper() : CoroutineContext.Key<CoroutineContext.Element>, SupportSQLiteOpenHelper.Factory, BinaryMessageHandler,
SettingsJsonTransform, Clock, MethodCallHandler,
ModelLoaderFactory, WebViewListener, MediaInitializer, FactoryPools.Factory, ScrollFeedbackProviderCompat.ScrollFeedbackProviderImpl {

    constructor(storageManager: StorageManager, samWithReceiverResolvers: List<*>) : this() {
        StorageManager.NAME
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    /**
     * Every call is answered with a null success.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        result.success(null)
    }

    override fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean) {
    }

    override fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int) {
    }

    /**
     * Builds a framework SQLite helper from the configuration, passing the no-backup-directory and
     * data-loss-on-recovery flags through unchanged.
     */
    override fun create(
        configuration: SupportSQLiteOpenHelper.Configuration
    ): SupportSQLiteOpenHelper {
        // Each cast throws if that configuration field is of another type; context and callback also when null.
        return FrameworkSQLiteOpenHelper(
            configuration.context as Context,
            configuration.name as String?,
            configuration.callback as SupportSQLiteOpenHelper.Callback,
            configuration.useNoBackupDirectory,
            configuration.allowDataLossOnRecovery
        )
    }

    /**
     * Each call asks the registry for its current GlideUrl-to-InputStream loader and wraps it in
     * WrappingLoader. The second argument is passed as given.
     */
    override fun build(
        registry: MultiModelLoaderFactory): ModelLoader {
        return WrappingLoader(
            registry.build(GlideUrl::class.java, InputStream::class.java),
            1
        )
    }

    companion object
    {
        // Drops every HTTP_1_0 entry and keeps the other names in input order, duplicates
        // included. For example, [HTTP_1_0, HTTP_2] gives a one-element list holding HTTP_2's
        // name.
        fun toProtocolNames(protocols: List<HttpProtocol>): ArrayList<String>
        {
            return ArrayList(protocols.filter { it != HttpProtocol.HTTP_1_0 }.map { it.protocolName })
        }
        // For one two-letter ASCII name the result is three bytes: the value 2, then the two text
        // bytes. An empty list gives an empty array.
        fun encodeProtocols(protocols: List<HttpProtocol>): ByteArray
        {
            // Each protocol name is written as a length byte followed by its UTF-8 text.
            return with(Buffer())
            {
                for(protocol in toProtocolNames(protocols))
                {
                    writeByte(protocol.length)
                    writeUtf8(protocol)
                }
                readByteArray(size)
            }
        }

        // Compares the VM name property exactly, so a missing property yields null and therefore
        // false.
        fun isDalvik(): Boolean
        {
            return "Dalvik" == System.getProperty(
                "java.vm.name"
            )
        }
    }

    /**
     * Java serialization requires every element to be Serializable, or writeObject throws
     * NotSerializableException. The flush moves buffered bytes into the array before it is read,
     * and Base64.DEFAULT inserts line breaks into long output.
     */
    fun serializeToBase64 (list: List<*>) : String
    {
        val byteArrayOutputStream = ByteArrayOutputStream()
        val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
        objectOutputStream.writeObject(list)
        objectOutputStream.flush()

        return Base64.encodeToString(
            byteArrayOutputStream.toByteArray(),
            Base64.DEFAULT
        )
    }

    override fun getTime(): Long {
        return System.currentTimeMillis()
    }

    override fun onMessage(buffer: ByteBuffer, reply: BinaryReply) {
        StringCodec.INSTANCE.decodeMessage(buffer)
    }

    /**
     * The model argument must be a ByteBuffer or the cast throws ClassCastException. The media is
     * then read from it through ByteBufferDataSource, and the method below does the same for
     * metadata.
     */
    override fun initializeExtractor(extractor: MediaExtractor, o: Any) {
        extractor.setDataSource(ByteBufferDataSource(o as ByteBuffer))
    }

    override fun initialize(
        retriever: MediaMetadataRetriever,
        o: Any) {
        retriever.setDataSource(ByteBufferDataSource(o as ByteBuffer))
    }

    /**
     * Each call creates a fresh SHA-256 digest in a container the pool can reuse. The checked
     * exception is rethrown unchecked, since SHA-256 is required on every Java platform.
     */
    override fun create(): Any {
        return try {
            PoolableDigestContainer(MessageDigest.getInstance("SHA-256"))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException(e)
        }
    }

    override fun buildFromJson(currentTimeProvider: CurrentTimeProvider, settings: JSONObject): Settings {
        val settingsData = settings
        settingsData.optInt("settings_version", 0)
        // Missing keys take defaults: 3600 seconds of cache, 10 uploads per minute, a backoff base
        // of 1.2 and 60-second steps.
        val settingsCacheDuration = settingsData.optInt("cache_duration", 3600)
        val onDemandRate = settingsData.optDouble("on_demand_upload_rate_per_minute", 10.0)
        val onDemandBackoffBase = settingsData.optDouble("on_demand_backoff_base", 1.2)
        val onDemandBackoffStep = settingsData.optInt("on_demand_backoff_step_duration_seconds", 60)

        // Without a session object, the empty JSONObject falls back to the same default of 8
        // events.
        val sessionData = if (settingsData.has("session")) {
            SessionData(settingsData.getJSONObject("session").optInt("max_custom_exception_events", 8))
        } else {
            SessionData(JSONObject().optInt("max_custom_exception_events", 8))
        }

        // Unlike the optional reads around it, getJSONObject throws JSONException when features is
        // absent or is not an object.
        val featuresData = settingsData.getJSONObject("features")
        val settingsFeaturesData = FeatureFlagData(
            featuresData.optBoolean("collect_reports", true),
            featuresData.optBoolean("collect_anrs", false),
            featuresData.optBoolean("collect_build_ids", false),
        )

        return Settings(
            // Use expires_at when present, otherwise derive it from cache_duration.
            if (settingsData.has("expires_at")) {
                settingsData.optLong("expires_at")
            } else {
                // With the default 3600 seconds the result is 3,600,000 ms past now. The Long
                // multiplier keeps large durations from overflowing Int.
                settingsCacheDuration * 1000L + System.currentTimeMillis()
            },
            sessionData,
            settingsFeaturesData,
            onDemandRate,
            onDemandBackoffBase,
            onDemandBackoffStep
        )
    }
}
