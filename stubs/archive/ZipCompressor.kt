// Stand-in for PLogger's compressor: zip writes files into a zip, zipAll a folder.
package archive

import io.reactivex.rxjava3.core.Observable
import java.io.File
import support.TaskAdapter

object ZipCompressor {
    @JvmStatic
    fun zip(path: String, files: List<File>) = Observable.create(TaskAdapter(0, path, files))

    @JvmStatic
    fun zipAll(dir: String, path: String) = Observable.create(TaskAdapter(6, path, File(dir)))
}
