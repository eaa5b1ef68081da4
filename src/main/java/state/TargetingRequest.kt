package state

/** What is known of the user when in-apps are checked: the city and the segments, each null when its fetch failed. */
class TargetingRequest(val cityId: String?, val segmentIds: Set<String>?)
