// Stand-in for androidx.core's InputContentInfoCompat: its implementation (mImpl), InputContentInfoCompatApi25Impl over the platform one.
package androidx.core.view.inputmethod

import android.view.inputmethod.InputContentInfo

class InputContentInfoCompat(@JvmField val mImpl: Any) {
    class InputContentInfoCompatApi25Impl(private val info: InputContentInfo) {
        fun requestPermission() = info.requestPermission()

        fun getInputContentInfo(): Any = info

        fun getDescription() = info.description

        fun getContentUri() = info.contentUri

        fun getLinkUri() = info.linkUri
    }
}
