/*
 * A single-method interface, so callers can pass a Kotlin lambda for onDismiss.
 */
package cloud.galvenor.mobile_sdk.inapp.domain.models

fun interface OnInAppDismiss {
    fun onDismiss()
}
