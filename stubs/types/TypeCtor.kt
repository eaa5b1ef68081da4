package types

// Stand-in for kotlin-reflect's AbstractTypeConstructor.
class TypeCtor(private val declarationOf: () -> Any?, private val supertypesOf: () -> Collection<TypeModel>) {
    val supertypes: Collection<TypeModel> by lazy { computeSupertypes() }

    fun computeSupertypes(): Collection<TypeModel> = supertypesOf()

    fun declaration(): Any? = declarationOf()
}
