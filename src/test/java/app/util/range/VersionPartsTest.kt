/*
 * Checks that parseLongPair keeps the first two dot-separated numbers, reading 0 for a missing,
 * blank, null or non-numeric field.
 */
package app.util.range

import org.junit.Assert.assertEquals
import org.junit.Test

class VersionPartsTest {
    @Test
    fun keepsTheFirstTwoNumericFields() {
        assertEquals(1L to 2L, "1.2.3".parseLongPair())
        assertEquals(7L to 0L, "7".parseLongPair())
        assertEquals(0L to 0L, " ".parseLongPair())
        assertEquals(0L to 0L, (null as String?).parseLongPair())
        assertEquals(0L to 5L, "a.5".parseLongPair())
    }
}
