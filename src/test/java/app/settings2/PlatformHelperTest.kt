package app.settings2

import app.bridge.DispatchCallback
import app.fragment.FragmentOperationBase
import app.settings.SettingsTask
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import hashing.DigestWrapper
import io.appmetrica.analytics.flutter.pigeon.Pigeon
import io.flutter.plugin.common.BasicMessageChannel
import io.appmetrica.analytics.impl.ActivationState
import io.appmetrica.analytics.impl.ReportQueue
import java.io.File
import java.io.InputStream
import java.util.ArrayDeque
import loader.Loader
import loader.LoaderRegistry
import loader.RemoteModel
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
        val remote = object : Loader {}
        val loader = PlatformHelper().build(LoaderRegistry(mapOf((RemoteModel::class.java to InputStream::class.java) to remote)))
        assertSame(remote, (loader as WrappingLoader).wrapped)
        assertEquals("SHA-256", (PlatformHelper().newInstance() as DigestWrapper).messageDigest.algorithm)

        val pool = object : FragmentOperationBase(2) {
            override fun getSslCertificate(sslCertificate: android.net.http.SslCertificate) = null
            override fun handleValues(values: Array<String>) = Unit
        }
        repeat(21) { pool.offer(object : pool.PooledKey {}) }
        assertEquals(20, (pool.delegate as ArrayDeque<*>).size)
    }

    @Test
    fun pluginChannelsAndAppMetricaParts() {
        val replies = ArrayList<Any?>()
        PlatformHelper().onMethodCall(messaging.CallRequest("any", null), object : channel.ChannelResult {
            override fun success(result: Any?) { replies.add("success $result") }
        })
        val converter = object : Pigeon.AppMetricaConfigConverterPigeon {
            override fun toJson(config: Any?) = if (config == null) error("no config") else "{\"apiKey\":\"$config\"}"
        }
        DispatchCallback(26, converter).onMessage(listOf("k"), BasicMessageChannel.Reply<Any?> { replies.add(it) })
        DispatchCallback(26, converter).onMessage(listOf(null), BasicMessageChannel.Reply<Any?> { replies.add((it as List<*>)[0]) })
        DispatchCallback(0, object : Pigeon.InitialDeepLinkHolderPigeon {
            override fun getInitialDeepLink() = "app://start"
        }).onMessage(null, BasicMessageChannel.Reply<Any?> { replies.add(it) })
        assertEquals(listOf("success null", listOf("{\"apiKey\":\"k\"}"), "IllegalStateException", listOf("app://start")), replies)

        val activation = ActivationState()
        assertEquals(listOf(false, true), List(2) { SettingsTask(1, activation).call() })
        val reports = ReportQueue().apply { queued += listOf("crash", "anr") }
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
        val db = PlatformHelper().create(SupportSQLiteOpenHelper.Configuration(app, "sdk.db", callback, true)).writableDatabase.delegate
        assertEquals(File(app.noBackupFilesDir, "sdk.db").path, db.path)
    }
}
