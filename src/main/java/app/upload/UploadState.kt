/*
 * Either an upload in progress with its latest size, or a failure with its message.
 */
package app.upload

sealed class UploadState {
    data class Uploading(val size: Long) : UploadState()
    data class Error(val errorMessage: String) : UploadState()
}
