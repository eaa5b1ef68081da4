// Stand-in for ThreeTenBP's Chronology: java.time's own.
package ec

typealias d_2 = java.time.chrono.Chronology
