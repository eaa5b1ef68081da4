package protonames

import resolving.NameTable

// Stand-in for kotlin-reflect's NameResolver lookup.
object NameIndex {
    fun getName(table: NameTable, index: Int): String = table.strings[index]
}
