/*
 * Coil target that shows a chat image in a ChatImageViewHolder. Each callback reads the holder
 * from its own shared reference: the uploading icon while loading, the error icon on failure, the
 * loaded drawable on success.
 */
package app.image.target

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.view.isVisible
import coil.target.Target
import app.ui.adapters.ChatImageViewHolder
import com.fensanix.sdk.R
import kotlin.jvm.internal.Ref

/**
 * Shows a remote chat image: the placeholder while it loads, then the image, or the error
 * placeholder when it can't be loaded.
 */
class ChatImageTarget(
    private val startRef: Ref.ObjectRef<Any?>,
    private val errorRef: Ref.ObjectRef<Any?>,
    private val context: Context,
    private val successRef: Ref.ObjectRef<Any?>
) : Target {
    override fun onStart(placeholder: Drawable?) = showPlaceholder(startRef, R.drawable.ic_uploading)

    override fun onError(error: Drawable?) = showPlaceholder(errorRef, R.drawable.ic_upload_error)

    /**
     * The placeholder is hidden so only the loaded image shows.
     */
    override fun onSuccess(result: Drawable) {
        val holder = successRef.element as ChatImageViewHolder
        holder.imageView.setImageDrawable(result)
        holder.placeholderView?.isVisible = false
    }

    /**
     * Shows the placeholder view with the given icon. The null-safe calls do nothing when the
     * holder has no placeholder view.
     */
    private fun showPlaceholder(ref: Ref.ObjectRef<Any?>, drawable: Int) {
        val holder = ref.element as ChatImageViewHolder
        holder.placeholderView?.isVisible = true
        holder.placeholderView?.setImageDrawable(context.getDrawable(drawable))
    }
}
