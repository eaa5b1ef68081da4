// Stand-in for Coil's shared image loader.
package app.image

import android.content.Context

object ImageLoaders {
    private var loader: ImageLoader? = null

    @JvmStatic
    @Synchronized
    fun fromHolder(context: Context): ImageLoader =
        loader ?: ImageLoader(context.applicationContext).also { loader = it }
}
