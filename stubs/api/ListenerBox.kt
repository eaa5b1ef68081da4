// Stand-in for Play services' ListenerHolder: the key of its listener.
package api

class ListenerBox(@JvmField val key: Any?)
