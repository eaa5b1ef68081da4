// Stand-in for RxJava's ObjectHelper.
package checks

object Checks {
    @JvmStatic
    fun <T> requireNonNull(value: T?, message: String): T = value ?: throw NullPointerException(message)

    @JvmStatic
    fun <T> require(value: T?, message: String): T = requireNonNull(value, message)
}
