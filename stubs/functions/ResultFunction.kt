// Stand-in for a one-argument result function.
package functions

fun interface ResultFunction {
    fun invoke(result: Any?)
}
