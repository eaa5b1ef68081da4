// Stand-in for the measurement library's holder of a value.
package app.common

open class ValueHolder(@JvmField val value: Any?)
