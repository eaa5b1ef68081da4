// Stand-in for the renamed okio Timeout: okio's own timeout under the code's name.
package buffer

class Timeout(@JvmField val delegate: okio.Timeout = okio.Timeout.NONE)
