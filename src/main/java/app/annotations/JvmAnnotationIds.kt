package app.annotations

import jvm.JvmAnnotationNames
import name.ClassId

object JvmAnnotationIds {

    /**
     * LinkedHashSet keeps the listed order and drops duplicates.
     */
    @JvmField
    val annotationSet: LinkedHashSet<ClassId> = listOf(
        JvmAnnotationNames.a,
        JvmAnnotationNames.h,
        JvmAnnotationNames.i,
        JvmAnnotationNames.c,
        JvmAnnotationNames.d,
        JvmAnnotationNames.f_2,
    ).mapTo(LinkedHashSet()) { fqName -> ClassId.topLevel(fqName) }

    /**
     * Kept apart from annotationSet, so membership checks against that set do not match it.
     */
    @JvmField
    val repeatableAnnotation: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
