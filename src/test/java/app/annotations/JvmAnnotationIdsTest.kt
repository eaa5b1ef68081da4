/*
 * Checks the set of special JVM annotation class ids: it has six entries, its first entry is the
 * top-level id of the metadata annotation, and it does not contain the repeatable annotation's id.
 */
package app.annotations

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames
import kotlin.reflect.jvm.internal.impl.name.ClassId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class JvmAnnotationIdsTest {
    @Test
    fun specialAnnotationsAreTopLevelIdsApartFromRepeatable() {
        val ids = JvmAnnotationIds.annotationSet
        assertEquals(6, ids.size)
        assertEquals(ClassId.topLevel(JvmAnnotationNames.METADATA_FQ_NAME), ids.first())
        assertFalse(JvmAnnotationIds.repeatableAnnotation in ids)
    }
}
