// Stand-in for Firebase's Event: its type and payload.
package com.google.firebase.events

class Event(@JvmField val type: Class<*>, @JvmField val payload: Any?)
