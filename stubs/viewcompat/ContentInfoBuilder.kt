// Stand-in for androidx.core's ContentInfoCompat builder.
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

open class ContentInfoBuilder {
    @JvmField var clip: ClipData? = null
    @JvmField var source = 0
    private var linkUri: Uri? = null
    private var extras: Bundle? = null

    fun setLinkUri(uri: Uri?) = apply { linkUri = uri }

    fun setExtras(bundle: Bundle?) = apply { extras = bundle }

    fun build() = ContentPayload(clip!!, source, linkUri, extras)
}
