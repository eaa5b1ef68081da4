// Stand-in for ThreeTenBP's TemporalField: java.time's own.
package hc

typealias m_2 = java.time.temporal.TemporalField
