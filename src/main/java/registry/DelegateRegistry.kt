package registry

import delegates.RegistryDelegate

/**
 * The chat list's row delegates, in the order they were added.
 */
class DelegateRegistry {
    val entries = Entries()

    class Entries : ArrayList<RegistryDelegate>() {
        fun append(delegate: RegistryDelegate) {
            add(delegate)
        }
    }
}
