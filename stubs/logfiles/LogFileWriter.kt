// Stand-in for PLogger's file writer: a text into a named file of a folder.
package logfiles

import java.io.File

object LogFileWriter {
    @JvmStatic
    fun writeToFile(name: String, text: String, dir: String) = File(dir, name).writeText(text)
}
