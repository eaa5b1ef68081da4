// Stand-in for the Flutter engine's method call result.
package channel

import messaging.CallResult

interface ChannelResult : CallResult {
    fun success(result: Any?)
}
