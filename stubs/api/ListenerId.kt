// Stand-in for Play services' ListenerHolder.ListenerKey.
package api

data class ListenerId(val listener: Any, val type: String)
