/*
 * Base of the binding for a file row that is being uploaded, holding the row's views. A rebind is
 * requested when the binding is built and again each time the view model is set.
 */
package app.ui.binding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import app.chat.ChatImageViewModel
import com.google.android.material.imageview.ShapeableImageView

/**
 * The binding of a file row that is being uploaded; setting the view model binds the row again.
 */
abstract class FileTransferBindingBase(
    view: View,
    @JvmField val nameView: AppCompatTextView,
    @JvmField val thumbnail: ShapeableImageView,
    @JvmField val progressBar: ProgressBar,
    @JvmField val iconView: AppCompatImageView,
    @JvmField val statusText: TextView,
    @JvmField val stateText: AppCompatTextView
) : ViewDataBinding() {
    abstract var dirtyFlags: Long

    /**
     * Asks for a first bind at once, before any view model is set.
     */
    init {
        requestRebind()
    }

    var viewModel: ChatImageViewModel? = null
        set(value) {
            field = value
            // Bit 0x20 marks the view model as changed, and the OR keeps any bits already set.
            synchronized(this) { dirtyFlags = dirtyFlags or 0x20 }
            requestRebind()
        }
}
