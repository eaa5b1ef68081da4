// Stand-in for okio's UTF-8 encoding under the code's name.
package encoding

import buffer.ByteString

object Utf8Encoder {
    @JvmStatic
    fun encode(string: String) = ByteString(string.toByteArray(Charsets.UTF_8))
}
