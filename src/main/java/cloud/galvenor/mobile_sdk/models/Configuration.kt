/*
 * Endpoint id and server URL as read from the configuration row; either may be null.
 */
package cloud.galvenor.mobile_sdk.models

data class Configuration(val endpointId: String?, val serverUrl: String?)
