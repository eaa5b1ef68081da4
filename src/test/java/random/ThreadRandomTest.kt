/*
 * Checks that nextInt(3) stays within 0 to 2 over 100 draws and that a bound of 0 throws.
 */
package random

import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadRandomTest {
    @Test
    fun nextIntStaysBelowItsPositiveBound() {
        val random = ThreadRandom()
        repeat(100) { assertTrue(random.nextInt(3) in 0..2) }
        assertThrows(IllegalArgumentException::class.java) { random.nextInt(0) }
    }
}
