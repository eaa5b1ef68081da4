// Stand-in for the standard library's default error handler of File.copyRecursively: it rethrows the error.
package P9

import java.io.File
import java.io.IOException

class p_2 {
    fun a(file: File, e: IOException): OnErrorAction = throw e

    companion object {
        @JvmField val a = p_2()
    }
}
