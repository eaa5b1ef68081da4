/*
 * Checks the parts built by PlatformHelper and by the numbered DispatchCallback and SettingsTask
 * jobs. It covers a Glide URL loader and digest, a bounded key pool, Flutter channel replies,
 * AppMetrica activation, report sending and waiting work. It also checks where a no-backup SQLite
 * database ends up on disk. Each case builds its object directly and reads the outcome back from
 * plain fields or reply lists.
 */
package app.settings2

import app.bridge.DispatchCallback
import app.fragment.FragmentOperationBase
import app.settings.SettingsTask
import com.bumptech.glide.load.engine.SafeKeyGenerator.PoolableDigestContainer
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.appmetrica.analytics.impl.ActivationState
import io.appmetrica.analytics.impl.ReportQueue
import java.io.File
import java.io.InputStream
import java.util.ArrayDeque
import loader.WrappingLoader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlatformHelperTest {
    @Test
    fun glideLoaderDigestAndKeyPool() {
        val remote = object : ModelLoader {}
        val loader = PlatformHelper().build(MultiModelLoaderFactory(mapOf((GlideUrl::class.java to InputStream::class.java) to remote)))
        // The returned loader wraps the GlideUrl-to-InputStream loader taken from the factory.
        assertSame(remote, (loader as WrappingLoader).wrapped)
        assertEquals("SHA-256", (PlatformHelper().create() as PoolableDigestContainer).messageDigest.algorithm)

        val pool = object : FragmentOperationBase(2) {
            override fun getSslCertificate(sslCertificate: android.net.http.SslCertificate) = null
            override fun handleValues(values: Array<String>) = Unit
        }
        // Offers 21 items to the pool, which keeps at most 20, so one is dropped.
        repeat(21) { pool.offer(object : Poolable {}) }
        assertEquals(20, (pool.delegate as ArrayDeque<*>).size)
    }

    @Test
    fun pluginChannelsAndAppMetricaParts() {
        val replies = ArrayList<Any?>()
        // Any method name gets a success reply with a null result.
        PlatformHelper().onMethodCall(MethodCall("any", null), object : MethodChannel.Result {
            override fun success(result: Any?) { replies.add("success $result") }
            override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) { replies.add("error $errorCode") }
        })
        val converter = object : Pigeon.AppMetricaConfigConverterPigeon {
            override fun toJson(config: Any?) = if (config == null) error("no config") else "{\"apiKey\":\"$config\"}"
        }
        // Arguments arrive as a list, and the reply is a one-element list holding the converter's
        // JSON.
        DispatchCallback(26, converter).onMessage(listOf("k"), BasicMessageChannel.Reply<Any?> { replies.add(it) })
        // When the converter throws, the reply list starts with the exception's simple class name.
        DispatchCallback(26, converter).onMessage(listOf(null), BasicMessageChannel.Reply<Any?> { replies.add((it as List<*>)[0]) })
        DispatchCallback(0, object : Pigeon.InitialDeepLinkHolderPigeon {
            override fun getInitialDeepLink() = "app://start"
        }).onMessage(null, BasicMessageChannel.Reply<Any?> { replies.add(it) })
        assertEquals(listOf("success null", listOf("{\"apiKey\":\"k\"}"), "IllegalStateException", listOf("app://start")), replies)

        val activation = ActivationState()
        // The first activation check reports false and the second reports true.
        assertEquals(listOf(false, true), List(2) { SettingsTask(1, activation).call() })
        val reports = ReportQueue().apply { queued += listOf("crash", "anr") }
        // Sending returns the number of queued reports, 2, and sends them in queue order.
        assertEquals(2, SettingsTask(2, reports).call())
        assertEquals(listOf("crash", "anr"), reports.sent)
        var ran = false
        DispatchCallback(0, io.appmetrica.analytics.impl.WaitingWork { ran = true }).onWaitFinished()
        assertEquals(true, ran)
    }

    @Test
    fun aDatabaseOpenedWithTheNoBackupFlagLivesUnderNoBackup() {
        val app = RuntimeEnvironment.getApplication()
        val callback = object : SupportSQLiteOpenHelper.Callback(1) {
            override fun onCreate(db: SupportSQLiteDatabase) = Unit
        }
        // The last Configuration argument set to true is the no-backup flag that moves the file
        // out of the regular databases folder.
        val db = PlatformHelper().create(SupportSQLiteOpenHelper.Configuration(app, "sdk.db", callback, true)).writableDatabase.delegate
        assertEquals(File(app.noBackupFilesDir, "sdk.db").path, db.path)
    }
}
