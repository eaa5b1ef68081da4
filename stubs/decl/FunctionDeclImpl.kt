package decl

// Stand-in for kotlin-reflect's SimpleFunctionDescriptorImpl.
class FunctionDeclImpl(override val name: String) : SimpleMemberDecl
