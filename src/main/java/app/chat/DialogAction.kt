package app.chat

import android.content.DialogInterface
import com.fensanix.sdk.ui.chat.JivoChatFragment

/**
 * A button of the camera rationale dialog: 0 asks for the camera permission, 1 closes the dialog.
 */
internal class DialogAction(
    private val fragment: JivoChatFragment,
    private val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            0 -> fragment.galleryResultCallback?.launch("android.permission.CAMERA")
            else -> dialog.dismiss()
        }
    }
}
