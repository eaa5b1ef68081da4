// Stand-in for Play services' notifier of a listener.
package app.listeners

interface ListenerNotifier {
    fun notifyAvailability(listener: Any?)
}
