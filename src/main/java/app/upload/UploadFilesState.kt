/*
 * Holds the listed files keyed by content URI; it starts with an empty map.
 */
package app.upload

data class UploadFilesState(
    val files: Map<String, FileState> = mapOf()
)
