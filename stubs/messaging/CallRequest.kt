// Stand-in for the Flutter engine's method call.
package messaging

class CallRequest(@JvmField val method: String, @JvmField val arguments: Any?)
