package app.ui.binding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.chat.ChatImageViewModel

/**
 * The binding of a chat image row; setting the view model binds the row again.
 */
abstract class ImageBindingBase(
    view: View,
    @JvmField val rootLayout: ConstraintLayout
) : ViewDataBinding() {
    abstract var dirtyFlags: Long

    init {
        requestRebind()
    }

    var viewModel: ChatImageViewModel? = null
        set(value) {
            field = value
            synchronized(this) { dirtyFlags = dirtyFlags or 0x04 }
            requestRebind()
        }
}
