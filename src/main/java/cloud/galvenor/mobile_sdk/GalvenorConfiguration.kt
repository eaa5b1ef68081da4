package cloud.galvenor.mobile_sdk

/** What the app hands to init: the server the SDK reports to (a setting) and the app's endpoint id. */
data class GalvenorConfiguration(val serverUrl: String, val endpointId: String)
