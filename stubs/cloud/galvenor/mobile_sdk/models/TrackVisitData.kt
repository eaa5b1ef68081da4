package cloud.galvenor.mobile_sdk.models

// Stand-in for the SDK's visit data: time zone, endpoint id, source and request URL.
class TrackVisitData(
    @JvmField val ianaTimeZone: String,
    @JvmField val endpointId: String,
    @JvmField val source: String?,
    @JvmField val requestUrl: String?,
    @JvmField val mask: Int
)
