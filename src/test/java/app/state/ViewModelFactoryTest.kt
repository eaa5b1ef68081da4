package app.state

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.Z_2
import org.junit.Assert.assertSame
import org.junit.Test

class ViewModelFactoryTest {
    @Test
    fun handsOutTheProvidersViewModel() {
        val model = object : ViewModel() {}
        val factory = ViewModelFactory(object : Provider<Z_2> { override fun get() = model })
        assertSame(model, factory.a(ViewModel::class.java))
    }
}
