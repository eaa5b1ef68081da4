// Stand-in for kotlin-reflect's mutable property reference with one receiver.
package app.reflect

class MutableProperty1Ref(container: DeclarationContainer, descriptor: Any) : Property1Ref(container, descriptor)
