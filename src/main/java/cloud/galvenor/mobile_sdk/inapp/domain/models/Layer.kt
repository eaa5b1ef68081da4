package cloud.galvenor.mobile_sdk.inapp.domain.models

/** A layer of an in-app: a web view layer loads its HTML from [WebViewLayer.baseUrl]. */
sealed class Layer {
    data class WebViewLayer(val baseUrl: String) : Layer()
}
