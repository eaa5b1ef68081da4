// Stand-in for kotlin-reflect's Name.
package names

data class Name(val identifier: String)
