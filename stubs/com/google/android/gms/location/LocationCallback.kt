// Stand-in for Play services' LocationCallback.
package com.google.android.gms.location

open class LocationCallback {
    open fun onLocationAvailability(availability: LocationAvailability) = Unit
}
