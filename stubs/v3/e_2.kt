// Stand-in for datatransport's SQLite store function.
package v3

interface e_2 {
    fun apply(input: Any?): Any?
}
