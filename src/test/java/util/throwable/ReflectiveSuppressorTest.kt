/*
 * Checks that suppress(cause, other) makes other, the same object, the only exception suppressed
 * by cause.
 */
package util.throwable

import org.junit.Assert.assertSame
import org.junit.Test

class ReflectiveSuppressorTest {
    @Test
    fun attachesTheExceptionToItsCause() {
        val cause = IllegalStateException("cause")
        val other = RuntimeException("other")
        ReflectiveSuppressor().suppress(cause, other)
        assertSame(other, cause.suppressed.single())
    }
}
