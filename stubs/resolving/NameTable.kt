package resolving

// Stand-in for kotlin-reflect's string table of a proto.
class NameTable(val strings: List<String>)
