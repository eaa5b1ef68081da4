// Stand-in for datatransport's SQLite event store, as its uploader names it.
package eventstore

typealias EventStore = persistence.EventStore
