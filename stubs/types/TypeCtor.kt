package types

// Stand-in for kotlin-reflect's AbstractTypeConstructor.
class TypeCtor(private val declarationOf: () -> Any?, private val supertypesOf: () -> Collection<KotlinType>) {
    /**
     * A plain lazy has no loop check, so a supertype cycle recurses here, while kotlin-reflect
     * breaks such loops.
     */
    val supertypes: Collection<KotlinType> by lazy { computeSupertypes() }

    fun computeSupertypes(): Collection<KotlinType> = supertypesOf()

    fun declaration(): Any? = declarationOf()
}
