// Stand-in for Play services' RemoteCall.
package api

interface ClientCall {
    fun accept(one: Any?, two: Any?)
}
