// Stand-in for the merged string helper: the prefix, then the value.
package strings

object StringUtils {
    @JvmStatic
    fun prefixed(value: Int, prefix: String) = prefix + value
}
