/*
 * Checks that ViewModelFactory.create returns the exact instance its Provider supplies, compared
 * by identity.
 */
package app.state

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import org.junit.Assert.assertSame
import org.junit.Test

class ViewModelFactoryTest {
    @Test
    fun handsOutTheProvidersViewModel() {
        val model = object : ViewModel() {}
        val factory = ViewModelFactory(object : Provider<ViewModel> { override fun get() = model })
        assertSame(model, factory.create(ViewModel::class.java))
    }
}
