/*
 * Two outcomes of a city fetch: never fetched, or failed.
 */
package cloud.galvenor.mobile_sdk.inapp.domain.models

enum class GeoFetchStatus {
    GEO_NOT_FETCHED,
    GEO_FETCH_ERROR
}
