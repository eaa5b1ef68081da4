package notification

import app.notification.BaseNotifier

/**
 * Prepares the [notifier]'s channel, then shows the message [task] on it.
 */
internal class NotifyRunnable(private val notifier: BaseNotifier, private val task: () -> Any, private val kind: Int) : Runnable {
    override fun run() {
        notifier.prepare()
        task()
    }
}
