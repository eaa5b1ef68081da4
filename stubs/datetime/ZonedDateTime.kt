package datetime

// Stand-in for a renamed copy of java.time's ZonedDateTime.
typealias ZonedDateTime = java.time.ZonedDateTime
