package reflect

// Stand-in for kotlin-reflect's KTypeImpl.
class TypeImpl(private val description: String) {
    override fun toString() = description
}
