/*
 * Registers SylanexApiImpl on a DartMessenger through SylanexApiSetup and calls it as Dart would,
 * each method on its own channel, encoded with the setup's codec. A ConfigServer holds flags per
 * client id for fetchConfig. Values come from the defaults until fetch and activate, then from the
 * server.
 */
package sylanex.pigeon

import com.yandex.varioqub.config.ConfigServer
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import io.flutter.embedding.engine.dart.DartMessenger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SylanexApiSetupTest {
    private val server = ConfigServer()
    private val messenger = DartMessenger()
    private val codec = SylanexApiSetup.codec

    @After
    fun stop() = server.stop()

    /** Sends [args] on the method's channel, as Dart does, and decodes the reply. */
    private fun call(method: String, vararg args: Any?): Any? {
        val reply = CompletableFuture<Any?>()
        messenger.send("dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.$method", codec.encodeMessage(args.toList())) {
            reply.complete(codec.decodeMessage(it))
        }
        // Throws a TimeoutException after five seconds if no reply comes, so the test fails
        // instead of hanging.
        return reply.get(5, TimeUnit.SECONDS)
    }

    @Test
    fun eachCallIsAnsweredThroughItsChannelAndFetchAndActivateAnswerLater() {
        SylanexApiSetup.setUp(messenger, SylanexApiImpl())
        server.flags["app-1"] = mapOf("greeting" to "hello", "limit" to 5, "ratio" to 0.5, "enabled" to true)
        // Void calls answer [null]; values come back as one-element lists.
        assertEquals(listOf(null), call("build", SylanexSettingsPigeon("app-1", server.url)))
        assertEquals(listOf(null), call("setDefaults", mapOf("greeting" to "hi", "extra" to "x")))
        assertEquals(listOf(null), call("putClientFeature", "plan", "pro"))
        // Before activation the default "hi" is read, not the server's "hello".
        assertEquals(listOf("hi"), call("getString", "greeting", "none"))

        assertEquals(listOf(null), call("fetchConfig"))
        assertEquals(listOf(null), call("activateConfig"))
        // After activation the integer comes back as Long 5, a missing key gives its default 7,
        // and the client feature plan reads as feature.plan.
        assertEquals(
            listOf("hello", 5L, 0.5, true, 7L, "pro"),
            listOf(call("getString", "greeting", "none"), call("getInt", "limit", 1), call("getDouble", "ratio", 1.0),
                call("getBool", "enabled", false), call("getInt", "missing", 7), call("getString", "feature.plan", ""))
                .map { (it as List<*>).single() }
        )
        assertEquals("x", ((call("getAllValues") as List<*>)[0] as Map<*, *>)["extra"])
        assertEquals(36, ((call("getId") as List<*>)[0] as String).length)

        // Without a handler the channel answers null rather than a list.
        SylanexApiSetup.setUp(messenger, null)
        assertNull(call("getId"))
    }

    @Test
    fun failedCallsAnswerAnErrorListAndFetchErrorsTheirKind() {
        SylanexApiSetup.setUp(messenger, SylanexApiImpl())
        // Calls made before build answer a list that starts with the exception's class name.
        assertEquals("UninitializedPropertyAccessException", (call("getId") as List<*>)[0])
        assertEquals("UninitializedPropertyAccessException", (call("activateConfig") as List<*>)[0])

        call("build", SylanexSettingsPigeon("", server.url))
        // Fetch errors answer a FetchErrorPigeon instead: no client id is an internal error, and
        // an unknown id is an empty result.
        assertEquals(listOf(FetchErrorPigeon("No client id", SylanexError.INTERNAL_ERROR)), call("fetchConfig"))
        call("build", SylanexSettingsPigeon("unknown", server.url))
        assertEquals(listOf(FetchErrorPigeon("No flags", SylanexError.EMPTY_RESULT)), call("fetchConfig"))
    }
}
