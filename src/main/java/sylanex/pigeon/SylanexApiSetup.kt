/*
 * Registers or clears the handlers for every API channel on one BinaryMessenger. Each block builds
 * a BasicMessageChannel named from a fixed prefix, the call name and an optional suffix, all
 * sharing the lazily built codec, and attaches an ApiMessageHandler whose number selects the
 * matching branch. Passing null for `api` instead clears the handler on each of the same channels,
 * so one method both registers and unregisters. Thirteen channels are set up and each number from
 * 0 to 12 is used by exactly one of them.
 */
package sylanex.pigeon

import app.background.IndexedFunction0
import io.flutter.plugin.common.BasicMessageChannel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * The codec is the only state kept here, so setUp can be called again with another api, or with
 * null, to replace or remove what an earlier call installed.
 */
object SylanexApiSetup {
    /** The codec used by SylanexApiPigeon. */
    val codec: MessageCodec<Any?> by lazy { IndexedFunction0(16)() as MessageCodec<Any?> }

    /** Sets up `api` to handle messages through the `binaryMessenger`. */
    fun setUp(binaryMessenger: BinaryMessenger, api: SylanexApiImpl?) {
        // The suffix is fixed empty, so separatedMessageChannelSuffix is empty too and each
        // channel name ends at the call name.
        val messageChannelSuffix = ""
        // A non-empty suffix is joined with a dot. For example, "x" turns
        // "...SylanexApiPigeon.build" into "...SylanexApiPigeon.build.x".
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        // Each run block scopes its own `channel`, which lets every block reuse the same local
        // name.
        run {
            // The last argument is the task queue; null leaves the messenger's default dispatch in
            // place for this channel.
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.build" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 5 selects the build branch, which hands the settings to SylanexApiImpl.
                channel.setMessageHandler(ApiMessageHandler(api, 5))
            } else {
                // Clearing with null removes any handler an earlier setUp left on this channel, so
                // its messages are no longer answered by ApiMessageHandler.
                channel.setMessageHandler(null)
            }
        }
        // fetchConfig and activateConfig use numbers 9 and 10, the two branches that hand `reply`
        // to a callback instead of answering straight away.
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.fetchConfig" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                channel.setMessageHandler(ApiMessageHandler(api, 9))

            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.activateConfig" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                channel.setMessageHandler(ApiMessageHandler(api, 10))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getString" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 11 selects the branch that reads a String key and a String default.
                channel.setMessageHandler(ApiMessageHandler(api, 11))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getBool" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 12 has no explicit branch in ApiMessageHandler; it reaches the else
                // branch, which reads a Boolean default and calls getBoolean.
                channel.setMessageHandler(ApiMessageHandler(api, 12))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            // With the empty suffix the full name here is
            // "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getInt".
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getInt" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 0 selects the branch that reads the default as a Long and answers through
                // getLong.
                channel.setMessageHandler(ApiMessageHandler(api, 0))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getDouble" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 1 selects the branch that reads a Double default.
                channel.setMessageHandler(ApiMessageHandler(api, 1))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getId" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 2 selects getId, which takes no arguments from the message.
                channel.setMessageHandler(ApiMessageHandler(api, 2))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getAllKeys" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 3 replies with the keys copied into a List.
                channel.setMessageHandler(ApiMessageHandler(api, 3))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.getAllValues" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // getAllValues (4) is served by SylanexApiImpl itself, not by its sylanexApi
                // field.
                channel.setMessageHandler(ApiMessageHandler(api, 4))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.setDefaults" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 6 passes the defaults map through to setDefaults unchanged.
                channel.setMessageHandler(ApiMessageHandler(api, 6))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.putClientFeature" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 7 reads the feature name and value, both as Strings.
                channel.setMessageHandler(ApiMessageHandler(api, 7))
            } else {
                channel.setMessageHandler(null)
            }
        }
        run {
            val channel = BasicMessageChannel<Any?>(
                binaryMessenger,
                "dev.flutter.pigeon.sylanex_configs.SylanexApiPigeon.clearClientFeatures" + separatedMessageChannelSuffix,
                codec,
                null)
            if (api != null) {
                // Number 8 takes no arguments; like 5, 6 and 7 it replies with a list holding only
                // null on success.
                channel.setMessageHandler(ApiMessageHandler(api, 8))
            } else {
                // When `api` is null this last channel is cleared as well, so none of the thirteen
                // calls has a handler left on the messenger.
                channel.setMessageHandler(null)
            }
        }
    }
}
