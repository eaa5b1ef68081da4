/*
 * Holds fixed ClassId values for several JVM annotation names, each built as a top-level ClassId
 * from its fully qualified name.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId

object JvmAnnotationIds {

    /**
     * The LinkedHashSet keeps the listed order and drops any duplicate names.
     */
    @JvmField
    val annotationSet: LinkedHashSet<ClassId> = listOf(
        JvmAnnotationNames.METADATA_FQ_NAME,
        JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION,
        JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION,
        JvmAnnotationNames.TARGET_ANNOTATION,
        JvmAnnotationNames.RETENTION_ANNOTATION,
        JvmAnnotationNames.DOCUMENTED_ANNOTATION,
    ).mapTo(LinkedHashSet()) { fqName -> ClassId.topLevel(fqName) }

    @JvmField
    val repeatableAnnotation: ClassId = ClassId.topLevel(JvmAnnotationNames.REPEATABLE_ANNOTATION)
}
