// Stand-in for datatransport's SQLite store function, as its uploader names it.
package eventstore

typealias StoreFunction = v3.e_2
