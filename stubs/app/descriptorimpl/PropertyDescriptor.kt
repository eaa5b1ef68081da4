// Stand-in for kotlin-reflect's property descriptor: its receivers and whether it is a var.
package app.descriptorimpl

interface PropertyDescriptor {
    val dispatchReceiverParameter: Any?
    val extensionReceiverParameter: Any?
    val isVar: Boolean
}
