package types

// Stand-in for kotlin-reflect's Supertypes holder.
class SupertypeSnapshot(val allSupertypes: Collection<*>)
