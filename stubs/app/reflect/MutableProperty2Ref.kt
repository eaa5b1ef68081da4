// Stand-in for kotlin-reflect's mutable property reference with two receivers.
package app.reflect

class MutableProperty2Ref(container: DeclarationContainer, descriptor: Any) : Property2Ref(container, descriptor)
