// Stand-in for the standard library's default error handler of File.copyRecursively: it rethrows the error.
package fileio

import java.io.File
import java.io.IOException

object DefaultCopyErrorHandler : (File, IOException) -> OnErrorAction {
    override fun invoke(file: File, e: IOException): OnErrorAction = throw e
}
