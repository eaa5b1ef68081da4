// Stand-in for the standard library's until under an obfuscated name: the range from start to end, end left out.
package ranges

object IntRangeUtil {
    @JvmStatic
    fun between(start: Int, end: Int): IntRange = start until end
}
