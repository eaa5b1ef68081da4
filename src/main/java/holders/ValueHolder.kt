package holders

/** A value handed on by reference. */
class ValueHolder(@JvmField var value: Any?)
