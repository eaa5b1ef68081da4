package types

import scopes.MemberScopeApi

// Stand-in for kotlin-reflect's KotlinType.
class KotlinType(private val constructor: TypeCtor, val memberScope: MemberScopeApi) {
    fun typeConstructor(): TypeCtor = constructor
}
