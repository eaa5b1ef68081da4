package app.annotations

import jvm.JvmAnnotationNames
import name.ClassId
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class JvmAnnotationIdsTest {
    @Test
    fun specialAnnotationsAreTopLevelIdsApartFromRepeatable() {
        val ids = JvmAnnotationIds.annotationSet
        assertEquals(6, ids.size)
        assertEquals(ClassId.topLevel(JvmAnnotationNames.a), ids.first())
        assertFalse(JvmAnnotationIds.repeatableAnnotation in ids)
    }
}
