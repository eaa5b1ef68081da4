// Stand-in for androidx.core's InputContentInfoCompat implementation over the platform one.
package input

import android.view.inputmethod.InputContentInfo

class ContentInfoImpl(private val info: InputContentInfo) {
    fun requestPermission() = info.requestPermission()

    fun unwrap(): Any = info

    fun getDescription() = info.description

    fun getContentUri() = info.contentUri

    fun getLinkUri() = info.linkUri
}
