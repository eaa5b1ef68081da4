/*
 * Checks bitmap byte sizes, the colour-mode merge and file moving on the compat helper. Bytes per
 * pixel follow the config, with null counted as four. A 100 by 50 RGB_565 bitmap takes 100 × 50 ×
 * 2 = 10,000 bytes, and asking a recycled bitmap throws.
 */
package app.compat

import android.content.res.Configuration
import android.graphics.Bitmap
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidCompatTest {
    @Test
    fun bitmapSizes() {
        val perPixel = listOf(Bitmap.Config.ALPHA_8, Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444,
            Bitmap.Config.RGBA_F16, Bitmap.Config.ARGB_8888, null).map { AndroidCompat.bytesPerPixel(it) }
        assertEquals(listOf(1, 2, 2, 8, 4, 4), perPixel)
        val bitmap = Bitmap.createBitmap(100, 50, Bitmap.Config.RGB_565)
        assertEquals(10_000, AndroidCompat.allocationByteCount(bitmap))
        bitmap.recycle()
        assertThrows(IllegalStateException::class.java) { AndroidCompat.allocationByteCount(bitmap) }
    }

    @Test
    fun colourModeMergeAndMove() {
        fun mode(value: Int) = Configuration().apply { colorMode = value }
        val config = mode(1)
        // Identical old and new modes leave the target's colour mode at 1.
        AndroidCompat.mergeScreenLayout(mode(5), mode(5), config)
        assertEquals(1, config.colorMode)
        // Wide gamut (2) and HDR (8) both changed from 5, so both are ORed in.
        AndroidCompat.mergeScreenLayout(mode(5), mode(10), config)
        assertEquals(11, config.colorMode)

        val dir = Files.createTempDirectory("move").toFile()
        val source = File(dir, "a").apply { writeText("log") }
        val target = File(dir, "b").apply { writeText("old") }
        // The move replaces the target's old text with "log". A second move fails because the
        // source no longer exists.
        assertTrue(AndroidCompat.moveFile(source, target))
        assertEquals("log", target.readText())
        assertFalse(AndroidCompat.moveFile(source, target))
    }
}
