package types

// Stand-in for kotlin-reflect's WrappedType.
class WrappedType(val delegate: Resolver) {
    fun interface Resolver {
        fun resolve(): Any?
    }
}
