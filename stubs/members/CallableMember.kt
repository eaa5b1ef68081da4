package members

// Stand-in for kotlin-reflect's CallableMemberDescriptor.
interface CallableMember : NamedMember
