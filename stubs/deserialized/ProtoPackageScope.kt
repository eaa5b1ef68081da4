package deserialized

// Stand-in for kotlin-reflect's DeserializedPackageMemberScope.
class ProtoPackageScope(val context: ProtoContext, val packageProto: Any)
