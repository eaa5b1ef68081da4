// Stand-in for datatransport's TransportContext, the one in y3.
package transport

typealias EventContext = y3.j
