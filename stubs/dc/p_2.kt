// Stand-in for ThreeTenBP's ZoneId: java.time's own.
package dc

typealias p_2 = java.time.ZoneId
