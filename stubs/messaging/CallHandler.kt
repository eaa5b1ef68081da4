// Stand-in for the Flutter engine's method call handler.
package messaging

interface CallHandler {
    fun onMethodCall(call: CallRequest, result: CallResult)
}
