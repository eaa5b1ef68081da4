/*
 * Base of the rating card's binding. It holds the card's views, and setting the view model marks a
 * dirty bit and requests a rebind.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import com.fensanix.sdk.ui.views.JivoRatingBar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import rating2.RatingViewModel

/**
 * The binding of the chat rating card; setting the view model binds the card again.
 */
abstract class DataBindingBase(
    view: View,
    @JvmField val button: AppCompatImageButton,
    @JvmField val textInput: TextInputEditText,
    @JvmField val ratingBar: JivoRatingBar,
    @JvmField val sendButton: MaterialButton
) : ViewDataBinding() {
    abstract var dirtyFlags: Long

    var viewModel: RatingViewModel? = null
        set(value) {
            field = value
            // The OR, done under the lock on this binding, adds bit 0x04 and keeps any bits
            // already set.
            synchronized(this) { dirtyFlags = dirtyFlags or 0x04 }
            requestRebind()
        }
}
