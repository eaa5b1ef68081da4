// Stand-in for Coil's ImageRequest.Builder, with the fields the code sets.
package app.image.request

import android.content.Context
import app.image.target.Target

class ImageRequestBuilder(val context: Context) {
    var data: Any? = null
    var target: Target? = null
    var resolvedLifecycle: Any? = null
    var resolvedSizeResolver: Any? = null
    var resolvedScale: Any? = null

    fun build() = ImageRequest(data?.toString(), target)
}
