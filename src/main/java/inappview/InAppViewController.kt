package inappview

import android.view.ViewGroup
import cloud.galvenor.mobile_sdk.inapp.domain.models.OnInAppDismiss

/** One in-app on screen: active while its view is attached; close hides it and reports the dismissal. */
class InAppViewController(val binder: InAppViewBinder, val wrapper: InAppWrapper?) {
    fun isActive() = binder.view?.parent != null

    fun hide() {
        val view = binder.view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
    }

    fun close() {
        hide()
        (wrapper?.inAppActionCallbacks?.third as OnInAppDismiss?)?.onDismiss()
    }
}
