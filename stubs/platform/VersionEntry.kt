// Stand-in for Firebase's library version: a name and its value.
package platform

data class VersionEntry(val name: String, val version: String)
