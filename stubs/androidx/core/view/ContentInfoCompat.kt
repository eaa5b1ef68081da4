// Stand-in for androidx.core's ContentInfoCompat and its builders: BuilderCompat31Impl on API 31 and up, BuilderCompatImpl before.
package androidx.core.view

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/**
 * Unlike androidx's, BuilderCompatImpl here takes no clip; build throws until mClip is set.
 */
data class ContentInfoCompat(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?) {
    open class BuilderCompat {
        @JvmField var mClip: ClipData? = null
        @JvmField var mSource = 0
        private var linkUri: Uri? = null
        private var extras: Bundle? = null

        fun setLinkUri(uri: Uri?) = apply { linkUri = uri }

        fun setExtras(bundle: Bundle?) = apply { extras = bundle }

        fun build() = ContentInfoCompat(mClip!!, mSource, linkUri, extras)
    }

    class BuilderCompat31Impl(clip: ClipData, source: Int) : BuilderCompat() {
        init {
            this.mClip = clip
            this.mSource = source
        }
    }

    class BuilderCompatImpl : BuilderCompat()
}
