// Stand-in for Coil's ImageRequest.Builder under its obfuscated names: c is the data, c(view) the target view, a() builds.
package o2

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.image.request.ImageRequest
import app.image.target.Target

class g_2(val context: Context) {
    @JvmField var c: Any? = null
    private var target: Target? = null

    fun c(view: ImageView) {
        target = object : Target {
            override fun onSuccess(result: Drawable) = view.setImageDrawable(result)
        }
    }

    fun a() = ImageRequest(c?.toString(), target)
}
