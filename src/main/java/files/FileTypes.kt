package files

/**
 * The kinds of files the chat takes, by extension.
 */
object FileTypes {
    private val types = mapOf(
        "jpg" to "photo", "jpeg" to "photo", "png" to "photo", "gif" to "photo", "webp" to "photo",
        "pdf" to "document", "doc" to "document", "docx" to "document", "xls" to "document",
        "xlsx" to "document", "txt" to "document", "zip" to "document",
        "mp4" to "video", "mp3" to "audio"
    )

    fun typeMap(): Map<String, String> = types
}
