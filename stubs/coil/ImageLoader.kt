// Stand-in for Coil's ImageLoader: decodes the request's URI off the main thread and hands the image to its target.
package coil

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import coil.request.ImageRequest
import java.io.InputStream
import java.net.URL
import java.util.concurrent.Executors

class ImageLoader(private val context: Context) {
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Unlike Coil, this stub never caches: every request opens and decodes its source again, and
     * enqueue returns nothing instead of a Disposable.
     */
    fun enqueue(request: ImageRequest) {
        val target = request.target
        target?.onStart(null)
        executor.execute {
            val bitmap = try {
                open(request.data)?.use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            mainHandler.post {
                if (bitmap != null) target?.onSuccess(BitmapDrawable(context.resources, bitmap)) else target?.onError(null)
            }
        }
    }

    private fun open(data: String?): InputStream? {
        val uri = Uri.parse(data ?: return null)
        return if (uri.scheme == "http" || uri.scheme == "https") URL(data).openStream()
        else context.contentResolver.openInputStream(uri)
    }
}
