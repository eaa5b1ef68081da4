/*
 * Routes a chat message to the notifier registered under its route key. On API 26 and later it
 * wraps the message in a SessionTask and runs it at once when a channel exists for the notifier's
 * channel key, or posts it to the notifier's background executor otherwise; older versions show
 * the notification directly. A missing notifier only produces two warning log lines.
 */
package app.push

import channels.ChannelSpec
import channels.NotificationChannelHelper
import sdk.message.ChatMessage
import app.di.MainComponent
import app.media.SessionTask
import app.notification.BaseNotifier
import notification.NotifyRunnable
import android.app.NotificationChannel
import android.os.Build
import app.scheduling.ExecutorHolder
import app.container.AppContainer

class PushDispatcher(
    val delegates: Map<String, Any>
) {

    fun dispatch(
        data: ChatMessage
    ) {
        val mainComponent: MainComponent = AppContainer.mainComponent
        AppContainer.log("Push message \"$data\"")
        val key = data.route().key()
        // Yields null when no entry exists for the key; an entry of another type throws
        // ClassCastException.
        val delegate = delegates[key] as BaseNotifier?
        if (delegate != null) {
            if (Build.VERSION.SDK_INT >= 26) {
                val task = SessionTask(1, delegate, data)
                val channel = delegate.channel.value as ChannelSpec
                val actionChannel: NotificationChannel? = when {
                    Build.VERSION.SDK_INT >= 26 -> NotificationChannelHelper.notificationChannel(channel.channelKey)
                    else -> null
                }

                // Runs at once when the channel is found, otherwise hands the task to the notifier's executor
                if (actionChannel != null) {
                    task.invoke()
                } else {
                    (delegate.schedulers as ExecutorHolder).backgroundExecutor.execute(NotifyRunnable(delegate, task, 0))
                }
            } else {
                delegate.showNotification(data)
            }
        } else {
            AppContainer.logWarning("There is no delegate to handle push message")
            AppContainer.logWarning(" --> key=" + data.route().key())
        }

    }
}
