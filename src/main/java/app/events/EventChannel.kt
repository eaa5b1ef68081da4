package app.events

import androidx.lifecycle.MutableLiveData
import event.Event

/**
 * Carries the chat screen's one-time events.
 */
class EventChannel : MutableLiveData<Event<Any>>()
