// Stand-in for the Flutter engine's method call result, as its error side.
package channel

interface ResultSink {
    fun error(code: String, message: String?, details: Any?)
}
