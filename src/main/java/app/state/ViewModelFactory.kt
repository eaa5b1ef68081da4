/*
 * Returns whatever ViewModel the injected provider supplies, cast unchecked to the requested type;
 * modelClass is ignored.
 */
package app.state

import javax.inject.Provider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelFactory(private val viewModelProvider: Provider<ViewModel>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
