// Stand-in for the box of a Kotlin result handed to a plugin callback.
package result

class Outcome(@JvmField val value: Any?)
