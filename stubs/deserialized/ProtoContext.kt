package deserialized

// Stand-in for kotlin-reflect's DeserializationContext.
class ProtoContext(val components: Any, val nameTable: Any)
