// Stand-in for the Flutter engine's reply to a message sent on a channel.
package app.task

fun interface TaskListener {
    fun onMessage(reply: Any?)
}
