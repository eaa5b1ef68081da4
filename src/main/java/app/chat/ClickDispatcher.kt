/*
 * Sends a view click to one of several actions picked by an integer kind, casting the single
 * stored target to the type that action needs. Kinds 0 and 3 go back, 1 and 2 unregister and
 * dismiss an in-app window, and 4 to 6 act on a text field's end icon. Any other kind calls V on
 * the target and returns early.
 */
package app.chat

import android.text.method.PasswordTransformationMethod
import android.view.View
import cloud.galvenor.mobile_sdk.inapp.domain.models.InAppType
import com.google.android.material.datepicker.m_2
import com.fensanix.sdk.ui.chat.JivoChatFragment
import com.fensanix.sdk.ui.imageviewer.ImageViewerActivity
import inapp.ModalWindowInAppController
import inapp.WebViewInAppController
import logging.logMessage
import com.google.android.material.textfield.ClearTextEndIconDelegate
import com.google.android.material.textfield.DropdownMenuEndIconDelegate
import com.google.android.material.textfield.PasswordToggleEndIconDelegate

/**
 * kind selects the action, and target must be of the type that branch casts to, or the cast throws
 * ClassCastException.
 */
class ClickDispatcher(
    private val kind: Int,
    private val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            // Does nothing if the fragment is not attached to an activity.
            0 -> {
                (target as JivoChatFragment).activity?.onBackPressed()
            }
            1 -> {
                (target as ModalWindowInAppController).run {
                    // inAppType must be a ModalWindow or the cast throws; the event is
                    // unregistered before the log and the dismiss.
                    callback.unregisterEvent(
                            (wrapper
                                    .inAppType as InAppType.ModalWindow
                            )
                                    .inAppId
                    )
                    logMessage("In-app dismissed by dialog click")
                    dismiss()
                }
            }
            2 -> {

                (target as WebViewInAppController).run {
                    // Same order as kind 1, but inAppType must be a WebView.
                    callback.unregisterEvent(
                            (wrapper
                                    .inAppType as InAppType.WebView
                            )
                                    .inAppId
                    )
                    logMessage("In-app dismissed by dialog click")
                    dismiss()
                }
            }
            3 -> (target as ImageViewerActivity).onBackPressed()
            4 -> {
                with((target as ClearTextEndIconDelegate)) {
                    // A null editText skips both the clearing and the icon refresh.
                    editText?.apply {
                        // Clears the text in place rather than setting a new value.
                        text?.clear()
                        refreshIconState()
                    }
                }
            }
            5 -> {
                (target as DropdownMenuEndIconDelegate).showHideDropdown()
            }
            6 -> {
                with(target as PasswordToggleEndIconDelegate) {
                    editText?.apply {
                        // Read before the transformation changes; -1 means there is no selection,
                        // so nothing is restored.
                        val selectionEnd = this.selectionEnd
                        // Toggles visibility: a password mask becomes null, which shows plain
                        // text, and any other state gets the shared masking instance.
                        transformationMethod = if (transformationMethod is PasswordTransformationMethod) {
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                        // restore the previous cursor position
                        if (selectionEnd >= 0) {
                            setSelection(selectionEnd)
                        }
                        refreshIconState()
                    }
                }

            }
            else -> {
                (target as m_2).V()
                return
            }
        }
        return
    }
}
