package holders

// Stand-in for kotlin-reflect's erasure context of a type parameter.
data class ErasureContext(val typeParameter: Any?)
