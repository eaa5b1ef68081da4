/*
 * Shows a chat image from the view model's file LiveData. onFieldChange marks the file dirty when
 * that LiveData changes, and executeBindings later takes and clears the dirty bits under the
 * object's lock, rereads the file and queues a Coil load. The row's ChatImageViewHolder is cached
 * in the root layout's tag, so later passes reuse it. Content URIs load through a LocalImageTarget
 * with upload overlays, other URIs through a ChatImageTarget, and both targets share one holder
 * reference.
 */
package app.ui.binding

import android.util.SparseIntArray
import android.view.View
import android.webkit.URLUtil
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.lifecycle.LiveData
import app.image.target.ChatImageTarget
import app.image.target.LocalImageTarget
import coil.Coil
import coil.request.ImageRequest
import app.ui.adapters.ChatImageViewHolder
import app.upload.FileState
import app.upload.UploadState
import com.fensanix.sdk.R
import kotlin.jvm.internal.Ref

class ChatImageViewBinding(
    view: View,
    rootLayout: ConstraintLayout
) : ImageBindingBase(view, rootLayout) {

    companion object {
        @JvmField
        val VIEW_IDS: SparseIntArray = SparseIntArray().apply {
            put(2131361927, 2)
            put(R.id.placeholder, 3)
            put(R.id.image, 4)
            put(R.id.progress, 5)
            put(2131362312, 6)
        }
    }

    public override fun executeBindings() {
        // The flags are copied and cleared under the lock, so a change that onFieldChange reports
        // during this pass stays set for the next pass.
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }

        val viewModel = viewModel
        // Mask 0x0D holds bit 0x01, which is set when the file LiveData changes, and the initial
        // bit 0x08; either one rereads the file. Registering the LiveData at slot 0 is what routes
        // its later changes to onFieldChange.
        val fileState: FileState? = if ((dirtyFlags and 0x0D) != 0L) {
            viewModel?.file.also {
                updateLiveDataRegistration(0, it)
            }?.value
        } else null

        if ((dirtyFlags and 0x0D) != 0L) {
            this.rootLayout.also { s ->
                fileState?.also { state ->
                    state.uri?.also { uri ->
                        val context = s.context

                        // The holder is shared with the image targets through this reference
                        val holderRef = Ref.ObjectRef<Any?>()
                        holderRef.element = s.tag as ChatImageViewHolder?
                        if (holderRef.element == null) {
                            holderRef.element = ChatImageViewHolder(s)
                            s.setTag(holderRef.element)
                        }

                        (holderRef.element as ChatImageViewHolder).imageView.setImageDrawable(null)
                        val loader = Coil.imageLoader((holderRef.element as ChatImageViewHolder).imageView.context)

                        ImageRequest.Builder((holderRef.element as ChatImageViewHolder).imageView.context).apply {
                            data = uri
                            // Only content URIs show the upload overlay. Uploading shows the
                            // loading view and the uploading icon; Error hides the loading view
                            // and shows the error icon.
                            if (URLUtil.isContentUrl(uri)) {
                                //
                                // Local content shows its upload state over the image
                                //
                                (holderRef.element as ChatImageViewHolder).loadingView?.isGone =
                                    state.uploadState !is UploadState.Uploading

                                (holderRef.element as ChatImageViewHolder).placeholderView?.setImageResource(
                                    when (state.uploadState) {
                                        is UploadState.Uploading -> R.drawable.ic_uploading
                                        is UploadState.Error -> R.drawable.ic_upload_error
                                    }
                                )

                                target = LocalImageTarget(holderRef, holderRef, context, holderRef)
                                // The resolved values are reset to null so Coil works them out
                                // again for this target.
                                resolvedLifecycle = null
                                resolvedSizeResolver = null
                                resolvedScale = null
                            } else {
                                target = ChatImageTarget(holderRef, holderRef, context, holderRef)
                                resolvedLifecycle = null
                                resolvedSizeResolver = null
                                resolvedScale = null
                            }

                            loader.enqueue(
                                build()
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Only slot 0, the file LiveData, is tracked. A change with fieldId 0 sets bit 0x01 and
     * returns true; any other report returns false.
     */
    public override fun onFieldChange(localFieldId: Int, fieldId: Int, observable: Any?): Boolean {
        when(localFieldId) {
            0 -> (observable as LiveData<*>?).also {
                if(fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x01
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
     * Starts with the invalidate-all bit, so the first pass reads the file.
     */
    override var dirtyFlags: Long = 0x08
}
