// Stand-in for kotlin-reflect's annotation array argument visitor.
package visitors

import constants.ClassLiteralValue
import kotlin.reflect.jvm.internal.impl.name.ClassId
import kotlin.reflect.jvm.internal.impl.name.Name

interface ArrayArgumentVisitor {
    fun visit(value: Any?)

    fun visitEnum(classId: ClassId?, name: Name?)

    fun visitClassLiteral(value: ClassLiteralValue?)

    fun visitAnnotation(classId: ClassId?): ArgumentVisitor?

    fun visitEnd()
}
