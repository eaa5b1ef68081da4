// Stand-in for datatransport's Priority, as its uploader names it.
package priority

typealias EventPriority = I3.a_2
