// Stand-in for okio's buffer(): okio's own.
package a

import okio.BufferedSource
import okio.Source
import okio.buffer

object a_2 {
    @JvmStatic
    fun b(source: Source): BufferedSource = source.buffer()
}
