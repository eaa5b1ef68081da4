package members

// Stand-in for kotlin-reflect's FunctionDescriptor.
interface FunctionMember : CallableMember
