package decl

import members.FunctionMember

// Stand-in for kotlin-reflect's SimpleFunctionDescriptor.
interface SimpleMemberDecl : FunctionMember
