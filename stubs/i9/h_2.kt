// Stand-in for the Rx consumer of log entries.
package i9

interface h_2 {
    fun d(entry: s9.b_2)
}
