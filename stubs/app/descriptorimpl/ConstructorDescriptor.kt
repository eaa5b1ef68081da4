// Stand-in for kotlin-reflect's constructor descriptor.
package app.descriptorimpl

interface ConstructorDescriptor : app.descriptors.FunctionDescriptor
