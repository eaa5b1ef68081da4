/*
 * Checks that ThemeAttributes reads from a plain Robolectric activity's theme: it is available,
 * with height 48, width 320 and corner radius 8.
 */
package theme

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeAttributesTest {
    @Test
    fun attributesAreReadFromTheTheme() {
        val attributes = ThemeAttributes(Robolectric.buildActivity(Activity::class.java).get())
        assertTrue(attributes.available)
        assertEquals(listOf(48, 320, 8), listOf(attributes.height, attributes.width, attributes.cornerRadius))
    }
}
