// Stand-in for Glide's Util: its hex characters.
package com.bumptech.glide.util

object Util {
    @JvmField val HEX_CHAR_ARRAY = "0123456789abcdef".toCharArray()
}
