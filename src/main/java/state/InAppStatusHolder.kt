/*
 * Holds in-app fetch state for targeting: a geo status and a segmentation status, each starting as
 * not fetched, plus the last segmentation error. Callers change each part through its own setter
 * or its public field.
 */
package state

import cloud.galvenor.mobile_sdk.inapp.domain.models.CustomerSegmentationFetchStatus
import cloud.galvenor.mobile_sdk.inapp.domain.models.GeoFetchStatus

/** How the geo and segmentation fetches for in-apps went, and the last segmentation error. */
class InAppStatusHolder {
    val geoState = GeoState()
    val segmentationState = SegmentationState()
    /**
     * Null until onSegmentationError runs; each later error replaces the earlier one, so only the
     * last is kept.
     */
    var segmentationError: Throwable? = null

    fun onSegmentationError(error: Throwable) {
        segmentationError = error
    }

    /**
     * The setter assigns through run and returns Unit; status is also a public var that can be set
     * directly.
     */
    class GeoState(var status: GeoFetchStatus = GeoFetchStatus.GEO_NOT_FETCHED) {
        fun setGeoStatus(status: GeoFetchStatus) = run { this.status = status }
    }

    class SegmentationState(var status: CustomerSegmentationFetchStatus = CustomerSegmentationFetchStatus.SEGMENTATION_NOT_FETCHED) {
        fun setCustomerSegmentationStatus(status: CustomerSegmentationFetchStatus) = run { this.status = status }
    }
}
