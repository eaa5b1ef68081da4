package serialization

// Stand-in for kotlin-reflect's DeserializationComponents.
class Components(@JvmField val extensionRegistry: Any?)
