// Stand-in for kotlin-reflect's property setter descriptor.
package app.descriptorimpl

interface PropertySetterDescriptor : app.descriptors.FunctionDescriptor
