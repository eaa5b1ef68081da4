package deserialized

import descriptors.ClassDeclaration
import types.TypeCtor

// Stand-in for kotlin-reflect's DeserializedClassDescriptor.
class ProtoClassDecl(name: String, typeConstructor: TypeCtor, val context: ProtoContext, val classProto: ClassProto) :
    ClassDeclaration(name, typeConstructor) {
    class ClassProto(val functionList: List<Entry>, val propertyList: List<Entry>)

    class Entry(val nameIndex: Int)
}
