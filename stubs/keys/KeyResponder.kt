// Stand-in for the Flutter engine's key event response callback.
package keys

fun interface KeyResponder {
    fun onHandled(handled: Boolean)
}
