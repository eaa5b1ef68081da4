// Stand-in for PLogger's access to its log encrypter; the stand-in keeps its logs plain, so a file reads as it is.
package plogsupport

import java.io.File

object EncrypterAccess {
    @JvmStatic
    fun encrypter(): EncrypterAccess? = this

    fun readFileDecrypted(path: String): String = File(path).readText()
}
