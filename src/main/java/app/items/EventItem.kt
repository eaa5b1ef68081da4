package app.items

/**
 * An event of the given type.
 */
class EventItem(val type: Int) : ListItem()
