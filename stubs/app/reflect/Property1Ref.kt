// Stand-in for kotlin-reflect's property reference with one receiver.
package app.reflect

open class Property1Ref(container: DeclarationContainer, descriptor: Any) : Property0Ref(container, descriptor)
