// Stand-in for kotlin-reflect's property reference with two receivers.
package app.reflect

open class Property2Ref(container: DeclarationContainer, descriptor: Any) : Property0Ref(container, descriptor)
