// Stand-in for Retrofit's callback that forwards to an executor: the call it belongs to.
package app.core3

class ForwardingCallback(@JvmField val call: Any?)
