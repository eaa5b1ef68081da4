// Stand-in for kotlin-reflect's function reference: its container and descriptor.
package app.reflect

class FunctionRef(@JvmField val container: DeclarationContainer, @JvmField val descriptor: Any)
