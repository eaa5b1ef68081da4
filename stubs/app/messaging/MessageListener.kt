// Stand-in for the Flutter engine's handler of a channel's decoded messages, as the webview plugin names it.
package app.messaging

import app.core3.FilePair

interface MessageListener {
    fun handleMessage(message: Any?, reply: FilePair<Any?>)
}
