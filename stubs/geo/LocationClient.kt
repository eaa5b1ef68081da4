// Stand-in for Play services' location client, bound to its location service.
package geo

import client.ServiceClient

class LocationClient(private val service: LocationService) : ServiceClient {
    override fun service(): Any = service
}
