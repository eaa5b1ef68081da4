/*
 * Thrown by Targeting.fetchTargetingInfo when city targeting finds no fetched city.
 */
package cloud.galvenor.mobile_sdk.inapp.domain.models

class GeoError(message: String) : Exception(message)
