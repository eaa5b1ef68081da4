// Stand-in for Firebase's event: its type and payload.
package app.events

class Event(@JvmField val type: Class<*>, @JvmField val payload: Any?)
