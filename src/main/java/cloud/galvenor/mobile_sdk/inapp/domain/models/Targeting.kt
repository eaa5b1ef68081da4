package cloud.galvenor.mobile_sdk.inapp.domain.models

import state.TargetingRequest

/** Whom an in-app is for: users in one of these cities (any city when empty) and, if set, in this segment. */
class Targeting(private val cityIds: Set<String>, private val segmentId: String?) {
    /** Fails when what the check needs could not be fetched: the city (GeoError) or the segments. */
    suspend fun fetchTargetingInfo(request: TargetingRequest) {
        if (cityIds.isNotEmpty() && request.cityId == null) throw GeoError("No city for geo targeting")
        if (segmentId != null && request.segmentIds == null) throw CustomerSegmentationError("No segments for segment targeting")
    }

    fun checkTargeting(request: TargetingRequest) =
        (cityIds.isEmpty() || request.cityId in cityIds) && (segmentId == null || segmentId in request.segmentIds.orEmpty())
}
