// Stand-in for an image loader's target: told a load started, succeeded or failed.
package app.imageload

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun onLoadStarted(drawable: Drawable?)

    fun onLoadSucceeded(result: Drawable)

    fun onLoadFailed(drawable: Drawable?)
}
