package cloud.galvenor.mobile_sdk.inapp.domain.models

/** Told when an in-app is dismissed. */
fun interface OnInAppDismiss {
    fun onDismiss()
}
