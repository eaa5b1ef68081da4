// Stand-in for Play services' LocationCallback.
package com.google.android.gms.location

open class LocationCallback
