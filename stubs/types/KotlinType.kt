// Stand-in for kotlin-reflect's KotlinType, the type model the reflection stand-ins use.
package types

typealias KotlinType = TypeModel
