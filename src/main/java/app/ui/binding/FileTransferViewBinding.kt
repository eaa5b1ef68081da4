/*
 * Fills a file transfer row from four LiveData fields of the view model: agentProgress,
 * agentAvatar read as a boolean, agentState and agentTitle. onFieldChange gives each field its own
 * dirty bit (0x01, 0x02, 0x04 and 0x08), while 0x40 starts set and stands for all of them.
 * executeBindings takes and clears the bits under the lock and rereads only the fields whose bit
 * or 0x40 is set. It then writes only the views tied to those fields, so a title change leaves the
 * progress, icon and state text alone.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import app.ui.adapters.BindingAdapters
import androidx.databinding.adapters.TextViewBindingAdapter
import app.upload.FileState
import app.upload.UploadState
import androidx.appcompat.content.res.AppCompatResources
import com.fensanix.sdk.R
import com.google.android.material.imageview.ShapeableImageView

class FileTransferViewBinding(
    view: View,
    nameView: AppCompatTextView,
    thumbnail: ShapeableImageView,
    progressBar: ProgressBar,
    iconView: AppCompatImageView,
    statusText: TextView,
    stateText: AppCompatTextView
) : FileTransferBindingBase(view, nameView, thumbnail, progressBar, iconView, statusText, stateText) {

    companion object {
        @JvmField
        val VIEW_IDS = SparseIntArray().apply {
            put(2131362132, 7)
        }
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        // These are defaults for fields that are not reread; each one is applied only under the
        // same mask that computed it.
        val viewModel = viewModel
        var number: Long? = null
        var isText = false
        var fileState: FileState? = null
        var text: String? = null
        var thumbnailVisibility = 0
        var progressVisibility = 0
        var drawable: Drawable? = null

        // 0x6F joins the four field bits with 0x20 and 0x40, and each inner mask keeps one field
        // bit plus those two.
        if ((dirtyFlags and 0x6F) != 0L) {
            if ((dirtyFlags and 0x61) != 0L) {
                number = viewModel?.agentProgress.also {
                    updateLiveDataRegistration(0, it)
                }?.value
            }
            if ((dirtyFlags and 0x62) != 0L) {
                // safeUnbox turns a null Boolean into false. So a missing view model or value
                // takes the false branch: thumbnail gone, progress bar visible and the uploading
                // icon.
                isText = ViewDataBinding.safeUnbox(viewModel?.agentAvatar.also {
                    updateLiveDataRegistration(1, it)
                }?.value)

                dirtyFlags = if (isText) dirtyFlags or 0x1500 else dirtyFlags or 0xA80
                thumbnailVisibility = if (isText) View.VISIBLE else View.GONE
                progressVisibility = if (isText) View.INVISIBLE else View.VISIBLE
                drawable = AppCompatResources.getDrawable(this.iconView.context, if (isText) R.drawable.ic_upload_error else R.drawable.ic_uploading)
            }
            if ((dirtyFlags and 0x64) != 0L) {
                fileState = viewModel?.agentState.also {
                    updateLiveDataRegistration(2, it)
                }?.value
            }
            if ((dirtyFlags and 0x68) != 0L) {
                text = viewModel?.agentTitle.also {
                    updateLiveDataRegistration(3, it)
                }?.value
            }
        }
        if ((dirtyFlags and 0x68) != 0L) {
            TextViewBindingAdapter.setText(this.nameView, text)
        }
        if ((dirtyFlags and 0x62) != 0L) {
            this.thumbnail.visibility = thumbnailVisibility
            this.progressBar.visibility = progressVisibility
            this.iconView.setImageDrawable(drawable)
        }
        if ((dirtyFlags and 0x61) != 0L) {
            // number stays null when the view model or the progress value is missing, and it is
            // passed on as is.
            BindingAdapters.setProgress(this.statusText, number)
        }
        if ((dirtyFlags and 0x64) != 0L) {
            // A null file state or a null upload state leaves the state text as it was.
            this.stateText.context.also { context ->
                fileState?.also { state ->
                    when(val uploadState = state.uploadState) {
                        is UploadState.Uploading -> {
                            // For example, 500000 bytes sent of 2000000 gives text such as "500 kB
                            // / 2.0 MB"; the exact units follow Formatter and the device locale.
                            stateText.isClickable = false
                            stateText.isFocusable = false
                            // Shows the uploaded size over the total, both formatted by Formatter.formatShortFileSize.
                            stateText.text = "${Formatter.formatShortFileSize(context, uploadState.size)} / ${Formatter.formatShortFileSize(context, state.size)}"
                        }
                        is UploadState.Error -> {
                            stateText.isClickable = false
                            stateText.isFocusable = false
                            // Only an errorMessage equal to "filetransfer_disabled" picks the
                            // first string resource; any other message picks the second.
                            stateText.text = context.getString(
                                when { (uploadState.errorMessage == "filetransfer_disabled") -> 2131951752
                                    else -> 2131951808
                                }
                            )
                        }
                        null -> Unit
                    }
                }
            }
        }
    }

    /**
     * Each slot maps to its dirty bit, for example slot 2, registered for agentState, to 0x04,
     * matching the masks in executeBindings. Only a change with fieldId 0 on slots 0 to 3 sets the
     * bit and returns true.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        val flag = when(localFieldId) {
            0 -> 1
            1 -> 2
            2 -> 4
            3 -> 8
            else -> 0
        }.toLong()
        when(localFieldId) {
            0, 1, 2, 3 -> {
                var data = observable as LiveData<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or flag
                    }
                    return true
                }
            }
        }
        return false
    }

    public override fun hasPendingBindings(): Boolean =
        synchronized(this) {
            dirtyFlags != 0L
        }

    /**
     * Starts with the invalidate-all bit, so the first pass reads every field.
     */
    override var dirtyFlags: Long = 0x40
}
