// Stand-in for DataStore's Final state.
package app.support

class P_2(@JvmField val b: Throwable) : Y_2()
