package members

// Stand-in for kotlin-reflect's PropertyDescriptor.
interface PropertyMember : CallableMember
