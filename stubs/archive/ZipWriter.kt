// Stand-in for PLogger's zip writer: a file, or a folder with what it holds, into a zip.
package archive

import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

object ZipWriter {
    @JvmStatic
    fun writeZipFile(zip: ZipOutputStream, file: File) = file.walkTopDown().filter { it.isFile }.forEach {
        writeZipEntry(it, zip, ZipEntry(it.relativeTo(file.parentFile ?: file).path))
    }

    @JvmStatic
    fun writeZipEntry(file: File, zip: ZipOutputStream, entry: ZipEntry) {
        zip.putNextEntry(entry)
        file.inputStream().use { it.copyTo(zip) }
        zip.closeEntry()
    }
}
