// Stand-in for Glide's Util: its hex characters.
package util

object Utils {
    @JvmField val CHARS = "0123456789abcdef".toCharArray()
}
