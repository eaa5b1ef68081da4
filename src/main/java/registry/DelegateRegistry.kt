package registry

import app.ui.base.ItemFactory

/**
 * The chat list's row delegates, in the order they were added.
 */
class DelegateRegistry {
    val entries = Entries()

    class Entries : ArrayList<ItemFactory>() {
        fun append(delegate: ItemFactory) {
            add(delegate)
        }
    }
}
