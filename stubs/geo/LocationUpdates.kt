// Stand-in for Play services' location updates registration: whether it is active, its listener holder and the remover of its listener.
package geo

class LocationUpdates(@JvmField val registration: Registration) {
    class Registration(@JvmField var active: Boolean, @JvmField val listenerHolder: Any?, @JvmField val remover: Any?)
}
