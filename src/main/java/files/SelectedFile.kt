package files

import java.io.InputStream

/**
 * A file the client picked: its name, kind, extension, MIME type, content, content URI and size.
 */
class SelectedFile(
    val name: String,
    val type: String,
    val extension: String,
    val mimeType: String,
    val stream: InputStream?,
    val uri: String,
    val size: Long
) {
    /** The upload list keys a file by its content URI. */
    val id: String get() = uri
}
