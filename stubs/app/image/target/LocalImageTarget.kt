// Stand-in for the chat's Coil target of a local image: the loaded image goes into the row's image view.
package app.image.target

import android.content.Context
import android.graphics.drawable.Drawable
import coil.target.Target
import app.ui.adapters.ChatImageViewHolder
import kotlin.jvm.internal.Ref

class LocalImageTarget(startRef: Ref.ObjectRef<Any?>, errorRef: Ref.ObjectRef<Any?>, context: Context, private val successRef: Ref.ObjectRef<Any?>) : Target {
    override fun onSuccess(result: Drawable) {
        (successRef.element as ChatImageViewHolder).imageView.setImageDrawable(result)
    }
}
