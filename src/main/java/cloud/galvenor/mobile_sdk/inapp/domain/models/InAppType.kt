package cloud.galvenor.mobile_sdk.inapp.domain.models

/**
 * How an in-app is shown, with its id.
 */
sealed class InAppType {
    data class ModalWindow(val inAppId: String) : InAppType()
    data class WebView(val inAppId: String) : InAppType()
}
