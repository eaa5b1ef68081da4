// Stand-in for DataStore's ReadException state.
package app.support

class S_2(@JvmField val b: Throwable) : Y_2()
