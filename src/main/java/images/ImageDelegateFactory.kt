package images

import E9.a_2
import app.chat.ViewModelSource
import app.ui.base.ItemFactory
import app.ui.viewmodel.HolderFactory
import ui.ChatFragmentModule

/**
 * Makes the rows of an agent's image.
 */
class ImageDelegateFactory(
    private val module: ChatFragmentModule,
    private val dependency: a_2<*>,
    private val imageLoader: a_2<*>
) : a_2<ItemFactory> {
    override fun get(): ItemFactory = HolderFactory(module.fragment.p(), dependency.get() as ViewModelSource, 'i')
}
