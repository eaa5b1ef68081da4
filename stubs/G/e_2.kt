// Stand-in for androidx's FileProvider under its obfuscated name: d gives a file's content Uri under the authority, by its path.
package G

import android.content.Context
import android.net.Uri
import java.io.File

object e_2 {
    @JvmStatic
    fun d(context: Context, authority: String, file: File): Uri =
        Uri.Builder().scheme("content").authority(authority).path(file.absolutePath).build()
}
