// Stand-in for kotlin-reflect's descriptor visitor, as its callable reference maker uses it.
package app.descriptors

import app.descriptorimpl.ConstructorDescriptor
import app.descriptorimpl.PropertyDescriptor
import app.descriptorimpl.PropertyGetterDescriptor
import app.descriptorimpl.PropertySetterDescriptor

/**
 * Holds fewer cases than kotlin-reflect's visitor, which also visits classes, packages and
 * parameters.
 */
interface DescriptorVisitor {
    fun visitPropertyGetter(descriptor: PropertyGetterDescriptor, data: Any?): Any?

    fun visitConstructor(descriptor: ConstructorDescriptor, data: Any?): Any?

    fun visitPropertySetter(descriptor: PropertySetterDescriptor, data: Any?): Any?

    fun visitProperty(descriptor: PropertyDescriptor, data: Any?): Any?

    fun createSerializer(descriptor: FunctionDescriptor, data: Any?): Any?
}
