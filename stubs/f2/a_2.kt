// Stand-in for Coil's image loader entry under its obfuscated name: b gives the shared loader, a enqueues a request.
package f2

import android.content.Context
import app.image.ImageLoader
import app.image.ImageLoaders
import app.image.request.ImageRequest

class a_2(private val loader: ImageLoader) {
    fun a(request: ImageRequest) = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun b(context: Context) = a_2(ImageLoaders.fromHolder(context))
    }
}
