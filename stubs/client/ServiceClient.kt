// Stand-in for Play services' BaseGmsClient: the bound service.
package client

interface ServiceClient {
    fun service(): Any
}
