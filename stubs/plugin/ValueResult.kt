// Stand-in for FlutterFire's value result.
package plugin

interface ValueResult {
    fun success(result: Any?)

    fun error(error: Throwable?)
}
