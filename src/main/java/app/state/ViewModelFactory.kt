package app.state

import javax.inject.Provider
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2

class ViewModelFactory(private val viewModelProvider: Provider<Z_2>) : c0_2 {

    /**
     * modelClass is ignored: every request gets the provider's object, cast to T.
     */
    override fun <T : Z_2?> a(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
