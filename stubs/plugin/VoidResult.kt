// Stand-in for FlutterFire's void result.
package plugin

interface VoidResult {
    fun success()

    fun error(error: Throwable?)
}
