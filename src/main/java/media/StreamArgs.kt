package media

import java.io.InputStream

/**
 * A file picked for upload: its name, type, size in bytes, content URI, MIME type and content.
 */
data class StreamArgs(
    val name: String,
    val type: String,
    val size: Long,
    val uri: String,
    val mimeType: String,
    val stream: InputStream
)
