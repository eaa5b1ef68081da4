// Stand-in for Play services' location updates registration: a active flag, b listener holder, c remover.
package geo

class LocationUpdates(@JvmField val registration: Registration) {
    class Registration(@JvmField var a_5: Boolean, @JvmField val b: Any?, @JvmField val c: Any?)
}
