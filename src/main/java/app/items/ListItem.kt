package app.items

/**
 * An entry of the SDK's event list.
 */
open class ListItem
