package app.events

import app.scheduling.ExecutorHolder
import app.storage.ProfileStorage
import app.tasks.MultiTask
import network.MediaApi

/**
 * Sends the client's events through [api] on [source]'s executors, with the id that [settings]
 * keeps; [listener] is told whether each was sent.
 */
class EventSender(@JvmField val settings: ProfileStorage, @JvmField val source: ExecutorHolder, @JvmField val api: MediaApi) {
    @JvmField var listener: ((Boolean) -> Unit)? = null

    fun send(name: String, payload: String) = MultiTask(name, payload, 21, this).run()
}
