// Stand-in for Room's TableInfo.Column: equal when name, type, nullability and key position match.
package app.table

class ColumnInfo(
    @JvmField val name: String,
    @JvmField val type: String,
    @JvmField val notNull: Boolean,
    @JvmField val primaryKeyPosition: Int,
    @JvmField val defaultValue: String?,
    @JvmField val createdFrom: Int
) {
    override fun equals(other: Any?) = other is ColumnInfo && name == other.name && notNull == other.notNull &&
        primaryKeyPosition == other.primaryKeyPosition && type.equals(other.type, ignoreCase = true)

    override fun hashCode() = name.hashCode()

    override fun toString() = "$name $type notNull=$notNull pk=$primaryKeyPosition"
}
