// Stand-in for Coil's Coil: imageLoader(context) gives the shared image loader.
package coil

import android.content.Context

object Coil {
    private var loader: ImageLoader? = null

    @JvmStatic
    @Synchronized
    fun imageLoader(context: Context): ImageLoader =
        loader ?: ImageLoader(context.applicationContext).also { loader = it }
}
