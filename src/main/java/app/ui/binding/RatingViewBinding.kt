/*
 * Drives the chat rating form from the view model's ratingState LiveData and turns two button
 * clicks into rating repository calls. Construction maps the view tree, sets bit 0x08 and requests
 * a first bind. executeBindings then attaches both click listeners and, whenever the state is
 * dirty, redraws the title, subtitle, rating bar, comment field and send view through a
 * RatingViewHolder kept in the root's tag. The form state picks the layout: Draft edits, Sending
 * locks, and Sent thanks the user and closes the keyboard. handleListener maps id 1 to close and
 * id 2 to reset.
 */
package app.ui.binding

import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.adapters.RatingViewHolder
import app.ui.listener.ClickCallback
import app.ui.listener.ClickListener
import com.fensanix.sdk.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.fensanix.sdk.model.pojo.rate.RateSettings
import com.fensanix.sdk.ui.views.JivoRatingBar
import rating.RatingFormState
import rating.RatingState

/**
 * Indices 1, 2, 5 and 12 of the mapped view array feed the base class; 5 and 12 are where VIEW_IDS
 * puts rating_bar and comment_input.
 */
class RatingViewBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : DataBindingBase(
    view, bindings[1] as AppCompatImageButton,
    bindings[12] as TextInputEditText,
    bindings[5] as JivoRatingBar,
    bindings[2] as MaterialButton
), ClickCallback {
    constructor(view: View) : this(view, mapBindings(view))

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(R.id.title, 3)
            put(R.id.description, 4)
            put(R.id.rating_bar, 5)
            put(2131362063, 6)
            put(2131362068, 7)
            put(2131362069, 8)
            put(2131362064, 9)
            put(2131362062, 10)
            put(R.id.comment_layout, 11)
            put(R.id.comment_input, 12)
        }

        @JvmStatic
        private fun mapBindings(root: View): Array<Any?> =
            ViewDataBinding.mapBindings(root, 13, VIEW_IDS)
    }

    @JvmField
    val root: LinearLayoutCompat
    /**
     * Ids 2 and 1 are the values handleListener dispatches on: the send button resets, and the
     * other button closes.
     */
    val commentListener = ClickListener(this, 2)
    val buttonListener = ClickListener(this, 1)

    public override fun executeBindings() {
        val flags: Long
        synchronized(this) {
            flags = dirtyFlags
            dirtyFlags = 0L
        }
        val viewModel = viewModel
        var ratingSettings: RateSettings? = null
        // Mask 0x0D covers the ratingState bit 0x01, the 0x08 set in init, and 0x04. Registering
        // at slot 0 routes later ratingState changes to onFieldChange.
        val formState: RatingState? = when {
            (flags and 0x000D).toInt() != 0 -> {
                viewModel?.ratingState.also {
                    updateLiveDataRegistration(0, it)
                }?.value as RatingState?
            }
            else -> null
        }

        // In this class only init sets 0x08, so the listeners are attached on the first pass and
        // not again on later state changes.
        if ((flags and 0x0008).toInt() != 0) {
            button.setOnClickListener(buttonListener)
            sendButton.setOnClickListener(commentListener)
        }

        if ((flags and 0x0D).toInt() != 0) {
            root.let { rootView ->
                formState?.also { fullState ->
                    val context = rootView.context
                    // The holder is cached in the root's tag, so it is built on the first pass and
                    // reused after that.
                    val holder = rootView.tag as RatingViewHolder?
                        ?: RatingViewHolder(rootView).also { rootView.tag = it }

                    //
                    // Fill the view with dynamic data based on current rating state
                    //
                    with(holder) {
                        ratingSettings = fullState.settings

                        // Idle changes nothing, so the views keep whatever an earlier state left.
                        when (val formState = fullState.formState) {
                            is RatingFormState.Idle -> {
                            }

                            is RatingFormState.Draft -> {
                                titleView?.text = context.getString(R.string.chat_rating_title)
                                subtitleView?.text = ratingSettings?.prompt()

                                commentLayout?.isVisible = true
                                sendView?.isVisible = true
                                sendView?.isEnabled = true
                                ratingBar?.also {
                                    // The bar shows the draft's rate, while Sending passes null
                                    // instead.
                                    it.bind(
                                        ratingSettings?.icon()?.value(),
                                        ratingSettings?.scale()?.value(),
                                        formState.rate
                                    )
                                }

                                // A null comment clears the field, any other comment replaces differing text
                                formState.comment.also { comment ->
                                    commentLayout?.editText?.also { editText ->
                                        when {
                                            comment == null -> editText.text.clear()

                                            (comment != editText.text.toString()) ->
                                                editText.setText(comment)
                                        }
                                    }
                                }
                            }

                            is RatingFormState.Sending -> {
                                titleView?.text = context.getString(R.string.chat_rating_title)
                                subtitleView?.text = ratingSettings?.prompt()

                                // While sending, the bar stays with no rate, the comment field is
                                // hidden, and the send view is hidden and disabled.
                                ratingBar?.isVisible = true
                                commentLayout?.isVisible = false
                                sendView?.isVisible = false
                                sendView?.isEnabled = false
                                ratingBar?.bind(
                                    ratingSettings?.icon()?.value(),
                                    ratingSettings?.scale()?.value(),
                                    null
                                )
                            }

                            is RatingFormState.Sent -> {
                                titleView?.text = context.getString(R.string.chat_rating_thanks)
                                // GOOD, GOOD_NORMAL and NORMAL get goodAnswer; any other rate gets
                                // badAnswer.
                                subtitleView?.text = when(formState.rate) {
                                    RateSettings.Rate.GOOD.value(),
                                    RateSettings.Rate.GOOD_NORMAL.value(),
                                    RateSettings.Rate.NORMAL.value() ->
                                        ratingSettings?.goodAnswer()
                                    else -> ratingSettings?.badAnswer()
                                }

                                ratingBar?.isVisible = false
                                commentLayout?.isVisible = false
                                sendView?.isVisible = false

                                // The keyboard is closed once the rating is sent; a null
                                // InputMethodManager skips this step.
                                val imm: InputMethodManager? = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                                imm?.hideSoftInputFromWindow(rootView.windowToken, 0)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Slot 0 is ratingState. A change with fieldId 0 sets 0x01 and returns true; anything else
     * returns false.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when(localFieldId) {
            0 -> {
                var data = observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x01
                    }
                    return true
                }
            }
        }
        return false
    }

    public override fun hasPendingBindings(): Boolean = synchronized(this) {
        dirtyFlags != 0L
    }

    /**
     * The -1 holds only until init, which runs after this initializer and replaces it with 0x08.
     */
    override var dirtyFlags: Long = -1L

    init {
        button.setTag(null)
        // root is assigned before requestRebind so that the pass it triggers can use it.
        root = bindings[0] as LinearLayoutCompat
        root.setTag(null)
        this.sendButton.setTag(null)
        setRootTag(view)
        // Marking only 0x08 makes the first pass attach the listeners and read the rating state.
        synchronized(this) {
            dirtyFlags = 0x08
        }
        requestRebind()
    }

    /**
     * Id 1 closes and id 2 resets through ratingRepository; other ids, or a null view model or
     * repository, do nothing.
     */
    override fun handleListener(flag: Int) {
        when(flag) {
            1 -> viewModel?.ratingRepository?.close()
            2 -> viewModel?.ratingRepository?.reset()
        }
    }
}
