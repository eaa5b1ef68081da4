package descriptors

import types.TypeCtor

// Stand-in for kotlin-reflect's ClassDescriptor.
open class ClassDeclaration(val name: String, val typeConstructor: TypeCtor)
