/*
 * Wraps one chat list entry together with its item type. getData returns the entry and throws when
 * none was given.
 */
package app.ui.viewmodel

import app.messages.MessageItem
import app.messages.MessageKeyEntry
import app.messages.SystemMessageItem

class ItemData(val type: Int, data: MessageKeyEntry?, @Suppress("UNUSED_PARAMETER") flag: Boolean) {
    private val data: Any? = data

    constructor() : this(4, SystemMessageItem)

    constructor(type: Int, data: MessageKeyEntry) : this(type, data, false)

    // Message type 3 gets item type 13, every other one item type 12
    constructor(message: MessageItem, type: Int) : this(
        when (type) {
            3 -> 13
            else -> 12
        },
        message
    )

    fun getData(): Any {
        // Only the primary constructor accepts null data, so this exception can occur only for
        // items built through it.
        return data ?: throw IllegalStateException(
            "There is no data in ${this.javaClass.simpleName}"
        )
    }
}
