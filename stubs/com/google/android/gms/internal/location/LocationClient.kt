// Stand-in for Play services' location client, bound to its location service.
package com.google.android.gms.internal.location

import com.google.android.gms.common.internal.BaseGmsClient

class LocationClient(private val service: LocationService) : BaseGmsClient() {
    override fun getService(): Any = service
}
