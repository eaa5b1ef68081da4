// Stand-in for the ads measurement manager's futures wrapper: its manager (a).
package v0

class b_2(@JvmField val a: MeasurementManager)
