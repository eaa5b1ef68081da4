// Stand-in for datatransport's SQLite store function, as its uploader names it.
package eventstore

interface StoreFunction {
    fun apply(input: Any?): Any?
}
