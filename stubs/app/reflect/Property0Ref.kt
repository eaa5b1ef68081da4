// Stand-in for kotlin-reflect's property reference without receivers: its container and descriptor.
package app.reflect

open class Property0Ref(@JvmField val container: DeclarationContainer, @JvmField val descriptor: Any)
