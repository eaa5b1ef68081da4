package members

// Stand-in for kotlin-reflect's TypeParameterDescriptor.
class TypeParam(override val name: String, val upperBound: Any?) : NamedMember
