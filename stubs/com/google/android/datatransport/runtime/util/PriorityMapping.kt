// Stand-in for datatransport's PriorityMapping: a Priority from its stored number.
package com.google.android.datatransport.runtime.util

import com.google.android.datatransport.Priority

object PriorityMapping {
    @JvmStatic
    fun valueOf(value: Int): Priority = Priority.entries.getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")
}
