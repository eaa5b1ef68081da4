package app.payload

import app.events.EventSender

/** The call that sends event [name] with the client's [id] and its [payload]. */
class EventPayload(private val name: String, private val id: Long, private val payload: String, private val sender: EventSender) : () -> Any? {
    override fun invoke(): Any? = sender.api.sendEvent(name, id, payload)
}
