/*
 * Adds one throwable to another as suppressed through the cached reflective method, and does
 * nothing when that method is absent.
 */
package util.throwable

open class ReflectiveSuppressor() {
    constructor(unused: Int) : this()

    open fun suppress(
        cause: Throwable,
        exception: Throwable,
    ) {
        val method = AddSuppressedLookup.addSuppressedMethod
        if (method != null) {
            method.invoke(cause, exception)
        }
    }
}
