// Stand-in for ThreeTenBP's DecimalStyle: java.time's own.
package fc

typealias x_2 = java.time.format.DecimalStyle
