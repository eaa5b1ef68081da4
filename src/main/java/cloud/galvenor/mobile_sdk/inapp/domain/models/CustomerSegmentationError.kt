/*
 * Thrown by Targeting.fetchTargetingInfo when segment targeting finds no fetched segment ids.
 */
package cloud.galvenor.mobile_sdk.inapp.domain.models

class CustomerSegmentationError(message: String) : Exception(message)
