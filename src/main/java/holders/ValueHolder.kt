/*
 * A mutable box for one value, exposed to Java as a field.
 */
package holders

class ValueHolder(@JvmField var value: Any?)
