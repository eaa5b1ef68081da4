package app.events

import app.resource.Resource

/** Kind 0 tells the sender's listener whether an event was sent. */
class SendListener(private val sender: EventSender, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = sender.listener?.invoke(value is Resource.Success<*> && value.data == true)
}
