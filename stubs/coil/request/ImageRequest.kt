// Stand-in for Coil's ImageRequest: the image to load and the target told of it; its Builder has the fields the code sets.
package coil.request

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.Target

class ImageRequest(val data: String?, val target: Target?) {
    class Builder(val context: Context) {
        @JvmField var data: Any? = null
        @JvmField var target: Target? = null
        @JvmField var resolvedLifecycle: Any? = null
        @JvmField var resolvedSizeResolver: Any? = null
        @JvmField var resolvedScale: Any? = null

        /** Shows the loaded image in the view. */
        fun target(imageView: ImageView) {
            target = object : Target {
                override fun onSuccess(result: Drawable) = imageView.setImageDrawable(result)
            }
        }

        fun build() = ImageRequest(data?.toString(), target)
    }
}
