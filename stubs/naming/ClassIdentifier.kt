package naming

// Stand-in for kotlin-reflect's ClassId.
data class ClassIdentifier(val packageName: String, val relativePath: String) {
    val relativeName get() = Path(relativePath.split('.'))

    fun shortName() = relativeName.segments.last()

    class Path(val segments: List<String>) {
        // Root's parent stays root; kotlin-reflect throws.
        fun parent() = Path(segments.dropLast(1))

        fun isRoot() = segments.isEmpty()
    }
}
