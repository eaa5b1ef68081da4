package types

import members.TypeParam

// Stand-in for kotlin-reflect's star-projection factory.
object TypeFactory {
    fun createFor(parameter: TypeParam) = Projection(parameter.upperBound)
}
