package delegates

/**
 * A row delegate of the chat list, as the delegate registry names it.
 */
typealias RegistryDelegate = app.ui.base.ItemFactory
