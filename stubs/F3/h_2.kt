// Stand-in for datatransport's payload transformer.
package F3

interface h_2 {
    fun apply(input: Any?): Any
}
