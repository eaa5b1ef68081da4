package scopes

import descriptors.ClassDeclaration

// Stand-in for kotlin-reflect's GivenFunctionsMemberScope.
class DeclaredFunctionsScope(val containingClass: ClassDeclaration, private val declared: () -> List<Any?>) {
    fun computeDeclaredFunctions(): List<Any?> = declared()
}
