/*
 * Checks that ModuleDataHolder loads its container's module data lazily, once, and returns the
 * same instance on every later access.
 */
package app.reflect

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ModuleDataHolderTest {
    @Test
    fun moduleDataIsLoadedOnFirstAccess() {
        var loads = 0
        val container = object : DeclarationContainer(String::class.java) {
            // Counts calls to loadModuleData while keeping the real result.
            override fun loadModuleData() = super.loadModuleData().also { loads++ }
        }
        val holder = object : ModuleDataHolder(container) {}
        assertEquals(0, loads)
        // Reflection is used because getModuleData cannot be called directly from the test.
        val moduleData = ModuleDataHolder::class.java.getDeclaredMethod("getModuleData").apply { isAccessible = true }
        assertSame(moduleData.invoke(holder), moduleData.invoke(holder))
        assertEquals(1, loads)
    }
}
