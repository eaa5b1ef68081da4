// Stand-in for datatransport's event metadata: a name and value.
package eventstore

data class MetadataEntry(val name: String, val value: String)
