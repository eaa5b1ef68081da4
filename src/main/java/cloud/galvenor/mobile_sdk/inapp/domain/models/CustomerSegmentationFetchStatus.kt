/*
 * Two outcomes of a segmentation fetch: never fetched, or failed.
 */
package cloud.galvenor.mobile_sdk.inapp.domain.models

enum class CustomerSegmentationFetchStatus {
    SEGMENTATION_NOT_FETCHED,
    SEGMENTATION_FETCH_ERROR
}
