// Stand-in for datatransport's TransportContext, as its uploader names it.
package transport

typealias EventContext = com.google.android.datatransport.runtime.TransportContext
