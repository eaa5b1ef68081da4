// Stand-in for DataStore's Data state: value (b) and version (c).
package a0

import app.support.Y_2

class e_2(@JvmField val b: Any?, @JvmField val c: Int) : Y_2()
