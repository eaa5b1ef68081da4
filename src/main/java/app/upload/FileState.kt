/*
 * Describes one listed file: its metadata, add time in seconds and its upload state.
 */
package app.upload

data class FileState(
    val name: String,
    val type: String,
    val size: Long,
    val uri: String,
    val timestamp: Long,
    val uploadState: UploadState,
    val mimeType: String
)
