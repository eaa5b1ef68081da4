package holders

// Stand-in for kotlin-reflect's holder of a class descriptor.
class OwnerHolder(val owner: Any)
