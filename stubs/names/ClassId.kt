// Stand-in for kotlin-reflect's ClassId, the one in name.
package names

typealias ClassId = name.ClassId
