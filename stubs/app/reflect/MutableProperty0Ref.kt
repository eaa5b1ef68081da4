// Stand-in for kotlin-reflect's mutable property reference without receivers.
package app.reflect

class MutableProperty0Ref(container: DeclarationContainer, descriptor: Any) : Property0Ref(container, descriptor)
