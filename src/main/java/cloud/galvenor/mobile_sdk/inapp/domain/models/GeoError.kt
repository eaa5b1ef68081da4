package cloud.galvenor.mobile_sdk.inapp.domain.models

/** The user's city could not be fetched. */
class GeoError(message: String) : Exception(message)
