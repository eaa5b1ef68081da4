// Stand-in for Play services' listener notifier, as the location client names it.
package api

interface ListenerNotifier {
    fun locationCallback(locationCallback: Any?)
}
