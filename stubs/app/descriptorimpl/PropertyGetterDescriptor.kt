// Stand-in for kotlin-reflect's property getter descriptor.
package app.descriptorimpl

interface PropertyGetterDescriptor : app.descriptors.FunctionDescriptor
