/*
 * Each get makes a new HolderFactory tied to the fragment's view lifecycle owner, so it must run
 * while the fragment has a view; dependency must provide a ViewModelSource.
 */
package images

import javax.inject.Provider
import app.chat.ViewModelSource
import app.ui.base.ItemFactory
import app.ui.viewmodel.HolderFactory
import ui.ChatFragmentModule

/**
 * Makes the rows of an agent's image.
 */
class ImageDelegateFactory(
    private val module: ChatFragmentModule,
    private val dependency: Provider<*>,
    private val imageLoader: Provider<*>
) : Provider<ItemFactory> {
    override fun get(): ItemFactory = HolderFactory(module.fragment.viewLifecycleOwner, dependency.get() as ViewModelSource, 'i')
}
