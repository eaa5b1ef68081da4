// Stand-in for datatransport's Priority, as its uploader names it.
package priority

typealias EventPriority = com.google.android.datatransport.Priority
