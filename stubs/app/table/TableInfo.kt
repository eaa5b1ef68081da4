// Stand-in for Room's TableInfo: a table's columns, foreign keys and indices.
package app.table

data class TableInfo(
    val name: String,
    val columns: Map<String, ColumnInfo>,
    val foreignKeys: Set<Any>,
    val indices: Set<Any>
)
