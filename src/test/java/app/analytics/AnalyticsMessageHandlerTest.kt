/*
 * Tests the Pigeon message handler between Dart and the analytics plugin by sending lists on its
 * channels through a DartMessenger, and the equality of AnalyticsEvent. Each call is expected to
 * reach FlutterFirebaseAnalyticsPlugin with its arguments and answer with a one-element list, and
 * a failed result is expected to come back in the shape wrapError gives.
 */
package app.analytics

import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.firebase.analytics.FlutterFirebaseAnalyticsPlugin
import io.flutter.embedding.engine.dart.DartMessenger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import sylanex.pigeon.wrapError

class AnalyticsMessageHandlerTest {
    private val messenger = DartMessenger()
    private val api = FlutterFirebaseAnalyticsPlugin()

    /** Sends [args] on the operation's channel, as Dart does, and gives the reply. */
    private fun call(operation: Int, vararg args: Any?): Any? {
        // The channel name is the API's prefix followed by the method name at this index of
        // MessageApi.methods; ObjectFactory(0) is the codec.
        val channel = BasicMessageChannel(messenger, "dev.flutter.pigeon.firebase_analytics.MessageApi.${MessageApi.methods[operation]}", ObjectFactory(0), null)
        var answer: Any? = null
        // answer is read right after send, so the test expects the reply to arrive during send.
        channel.send(listOf(*args)) { answer = it }
        return answer
    }

    @Test
    fun eachHostCallReachesTheAnalyticsApiWithItsArgumentsAndIsAnswered() {
        MessageApi.setUp(messenger, api)
        // A successful void call replies with a list holding only null.
        assertEquals(listOf(null), call(4, "user-7"))
        assertEquals("user-7", api.analytics.measurementClient.userId)
        // A null user id clears the one set before.
        assertEquals(listOf(null) to null, call(4, null) to api.analytics.measurementClient.userId)
        assertEquals(listOf(null), call(10, mapOf("app" to "chat")))
        assertEquals(listOf(null), call(2, mapOf("name" to "open")))
        // The default parameters set by call 10 are expected merged into the parameters of the
        // event logged by call 2.
        assertEquals(listOf(mapOf("app" to "chat", "name" to "open")), api.events)
        assertEquals(listOf(null), call(5, "plan", null))
        assertEquals(listOf(null), call(9, mapOf("ad_storage" to false)))
        // The timeout of 90000 arrives as an Int and is expected stored as a Long.
        assertEquals(listOf(null), call(8, 90000))
        assertEquals(mapOf("plan" to null) to mapOf("ad_storage" to false), api.userProperties to api.consent)
        assertEquals(90_000L, api.sessionTimeout)

        // Calls 0 and 1 give the session id and the app instance id, each wrapped in a one-element
        // list.
        val session = (call(0) as List<*>).single() as Long
        val instance = (call(1) as List<*>).single()
        assertEquals(listOf(session), call(0))
        assertEquals(listOf(null), call(7))
        // After call 7 a new app instance id is expected.
        assertNotEquals(listOf(instance), call(1))
        assertEquals(listOf(null), call(6, false))
        // After call 6 with false the session id is expected to be null.
        assertEquals(listOf(null), call(0))
        assertEquals(listOf(null), call(3, mapOf("email" to "a@b.c")))
        assertEquals(mapOf("email" to "a@b.c"), api.conversionData)

        var answer: Any? = null
        // ReplyCallback kind 9 turns a failed Result into the error list; only the class name and
        // text are compared, as the third element carries each exception's own stack trace.
        ReplyCallback({ answer = it }, 9)(Result.failure(IllegalStateException("no session")))
        assertEquals(wrapError(IllegalStateException("no session")).take(2), (answer as List<*>).take(2))
    }

    @Test
    fun eventsAreEqualAndHashAlikeByContent() {
        val event = AnalyticsEvent("open", mapOf("items" to listOf(1, 2)))
        assertEquals(event, AnalyticsEvent("open", mapOf("items" to listOf(1, 2))))
        assertEquals(event.hashCode(), AnalyticsEvent("open", mapOf("items" to listOf(1, 2))).hashCode())
        // Events compare by name and parameters, and the order of a list inside the parameters
        // counts.
        assertNotEquals(event, AnalyticsEvent("open", mapOf("items" to listOf(2, 1))))
        assertNotEquals(event, AnalyticsEvent("close", event.parameters))
    }
}
