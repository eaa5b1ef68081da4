// Stand-in for Crashlytics' key and value sanitizer: trimmed and cut to the maximum length.
package app.common

object TextSanitizer {
    @JvmStatic
    fun sanitize(maxLength: Int, value: String?): String? = value?.trim()?.take(maxLength)
}
