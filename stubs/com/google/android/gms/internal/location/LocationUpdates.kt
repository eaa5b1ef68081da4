// Stand-in for Play services' location updates registration: whether it is active, its listener holder and the remover of its listener.
package com.google.android.gms.internal.location

class LocationUpdates(@JvmField val registration: Registration) {
    class Registration(@JvmField var active: Boolean, @JvmField val listenerHolder: Any?, @JvmField val remover: Any?)
}
