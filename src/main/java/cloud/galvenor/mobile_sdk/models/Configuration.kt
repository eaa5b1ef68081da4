package cloud.galvenor.mobile_sdk.models

/** The configuration as the event database keeps it. */
data class Configuration(val endpointId: String?, val serverUrl: String?)
