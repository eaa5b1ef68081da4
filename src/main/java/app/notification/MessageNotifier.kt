package app.notification

import app.scheduling.SchedulerProvider
import channels.ChannelSpec
import sdk.context.SdkContext

/**
 * Shows chat text messages, on a channel created before the first.
 */
internal class MessageNotifier(context: SdkContext, schedulers: SchedulerProvider) : BaseNotifier(context, schedulers) {

    override fun prepare() = (channel.value as ChannelSpec).create()

    /** A text message has nothing to load. */
    override fun load() {
    }
}
