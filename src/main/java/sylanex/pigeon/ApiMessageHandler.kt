/*
 * Answers one Flutter message-channel call for the API, with the `method` number fixed at
 * construction choosing which call is served; SylanexApiSetup creates one instance per channel.
 * The synchronous branches read positional arguments from the message list, call either
 * SylanexApiImpl or its sylanexApi field, and reply once with a one-element list holding the
 * result, or null for calls that return nothing. A Throwable thrown by the call is turned into the
 * reply by wrapError instead. The fetch and activate branches do not reply here; they pass `reply`
 * into a Consumer1 and leave the answer to its later invocation.
 */
package sylanex.pigeon

import app.analytics.Consumer1
import app.background.TaggedFunction0
import app.bridge2.LayoutAdapter

import io.flutter.plugin.common.BasicMessageChannel

// One handler class for all channels; `method` picks the call it serves.
class ApiMessageHandler(private val api: SylanexApiPigeon, private val method: Int): BasicMessageChannel.MessageHandler<Any?> {
    /**
     * Argument casts run before each try, so only exceptions from the API call itself become an
     * error reply through wrapError.
     */
    override fun onMessage(message: Any?, reply: BasicMessageChannel.Reply<Any?>) {
         when (method) {
             // Case 5 (build): the message's first element is the settings object, and success
             // replies with a list containing only null.
             5 -> {
                     val args = message as List<Any?>
                     val settingsArg = args[0] as SylanexSettingsPigeon
                 val wrapped: List<Any?> = try {
                     (api as SylanexApiImpl).build(settingsArg)
                     listOf<Any?>(null)
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 // The reply is sent after the try in both outcomes, so each message gets one
                 // answer.
                 reply.reply(wrapped)
             }

             // Case 9 (fetchConfig) reads no arguments and sends nothing from here; the answer is
             // left to the callback passed into fetchConfig.
             9 -> {
                 // Answers `reply` once the fetch finishes.
                 val callback = Consumer1(reply, 14)
                 (api as SylanexApiImpl).sylanexApi.fetchConfig(LayoutAdapter(callback))
             }
             10 -> {
                 // Answers `reply` once the activation finishes.
                 val callback = Consumer1(reply, 13)
                 val impl = api as SylanexApiImpl
                 // Only a throw during the activateConfig call itself is caught; it goes to the
                 // same callback as a failed Result, so the caller still receives one answer.
                 try {
                     impl.sylanexApi.activateConfig(TaggedFunction0(13, callback))
                 } catch (e: Throwable) {
                     callback.invoke(Result.failure<Unit>(e))
                 }
             }

             // Case 0 serves the getInt channel: arguments are [key, default], with the default
             // read as a Long and passed to getLong, whose value is the reply.
             0 -> {
                     val args = message as List<Any?>
                     val keyArg = args[0] as String
                     val defaultValueArg = args[1] as Long
                 val wrapped: List<Any?> = try {
                     listOf<Any?>((api as SylanexApiImpl).sylanexApi.getLong(keyArg, defaultValueArg))
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             // Case 1 (getDouble): same [key, default] shape, with the default cast to Double.
             1 -> {
                     val args = message as List<Any?>
                     val keyArg = args[0] as String
                     val defaultValueArg = args[1] as Double
                 val wrapped: List<Any?> = try {
                     listOf<Any?>((api as SylanexApiImpl).sylanexApi.getDouble(keyArg, defaultValueArg))
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             // Case 2 (getId) takes no arguments and replies with whatever getId returns.
             2 -> {
                 val wrapped: List<Any?> = try {
                     listOf<Any?>((api as SylanexApiImpl).sylanexApi.getId())
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             3 -> {
                 val wrapped: List<Any?> = try {
                     // toList copies the keys into a List before they go into the reply.
                     listOf<Any?>((api as SylanexApiImpl).sylanexApi.getAllKeys().toList())
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             4 -> {
                 val wrapped: List<Any?> = try {
                     // The getAllValues result is placed in the reply as returned, with no
                     // conversion.
                     listOf<Any?>((api as SylanexApiImpl).getAllValues())
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             // Case 6 (setDefaults): the only argument is a map from String keys to non-null
             // values, passed on unchanged; success replies with a list containing null.
             6 -> {
                     val args = message as List<Any?>
                     val defaultsArg = args[0] as Map<String, Any>
                 val wrapped: List<Any?> = try {
                     (api as SylanexApiImpl).sylanexApi.setDefaults(defaultsArg)
                     listOf<Any?>(null)
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             // Case 7 (putClientFeature): arguments are [name, value], both Strings.
             7 -> {
                     val args = message as List<Any?>
                     val nameArg = args[0] as String
                     val valueArg = args[1] as String
                 val wrapped: List<Any?> = try {
                     (api as SylanexApiImpl).sylanexApi.putClientFeature(nameArg, valueArg)
                     listOf<Any?>(null)
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             // Case 8 (clearClientFeatures) takes no arguments and replies with a list containing
             // null on success.
             8 -> {
                 val wrapped: List<Any?> = try {
                     (api as SylanexApiImpl).sylanexApi.clearClientFeatures()
                     listOf<Any?>(null)
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }

             // Case 11 (getString): [key, default], both Strings.
             11 -> {
                     val args = message as List<Any?>
                     val keyArg = args[0] as String
                     val defaultValueArg = args[1] as String
                 val wrapped: List<Any?> = try {
                     listOf<Any?>((api as SylanexApiImpl).sylanexApi.getString(keyArg, defaultValueArg))
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }
             else -> {
                     // Reached for method 12, used by the getBool channel, and for any number not
                     // handled above: arguments are [key, default] with a Boolean default, passed
                     // to getBoolean.
                     val args = message as List<Any?>
                     val keyArg = args[0] as String
                     val defaultValueArg = args[1] as Boolean
                 val wrapped: List<Any?> = try {
                     listOf<Any?>((api as SylanexApiImpl).sylanexApi.getBoolean(keyArg, defaultValueArg))
                 } catch (exception: Throwable) {
                     wrapError(exception)
                 }
                 reply.reply(wrapped)
             }
        }
    }

}
