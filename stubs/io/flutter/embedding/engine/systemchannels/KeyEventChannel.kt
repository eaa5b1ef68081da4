// Stand-in for Flutter's KeyEventChannel: its EventResponseHandler, told whether the framework handled a key event.
package io.flutter.embedding.engine.systemchannels

class KeyEventChannel {
    fun interface EventResponseHandler {
        fun onFrameworkResponse(isEventHandled: Boolean)
    }
}
