package cloud.galvenor.mobile_sdk.inapp.domain.models

/** The user's segments could not be fetched. */
class CustomerSegmentationError(message: String) : Exception(message)
