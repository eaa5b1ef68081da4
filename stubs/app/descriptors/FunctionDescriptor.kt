// Stand-in for kotlin-reflect's function descriptor.
package app.descriptors

interface FunctionDescriptor
