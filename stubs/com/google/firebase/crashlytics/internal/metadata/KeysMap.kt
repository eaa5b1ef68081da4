// Stand-in for Crashlytics' KeysMap: sanitizeString trims a key or value and cuts it to the maximum length.
package com.google.firebase.crashlytics.internal.metadata

object KeysMap {
    @JvmStatic
    fun sanitizeString(value: String?, maxLength: Int): String? = value?.trim()?.take(maxLength)
}
