package network

/**
 * Where the chat API takes one file: the upload's id and the URL to send the file to.
 */
data class UploadUrl(val uploadId: String, val url: String)
