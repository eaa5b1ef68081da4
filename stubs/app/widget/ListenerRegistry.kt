// Stand-in for emoji2's registry of init callbacks.
package app.widget

class ListenerRegistry {
    @JvmField val listeners = ArrayList<Any>()

    fun addListener(listener: Any) = listeners.add(listener)
}
