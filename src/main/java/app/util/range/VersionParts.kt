/*
 * Reads the first two dot-separated parts of a string as longs, e.g. "2.7.1" gives (2, 7). Null or
 * blank input gives (0, 0).
 */
@file:JvmName("VersionParts")

package app.util.range

import kotlin.text.isBlank
import kotlin.text.split
import kotlin.text.toLongOrNull

fun String?.parseLongPair(): Pair<Long, Long> {
    if (this == null || this.isBlank()) {
        return Pair(0L, 0L)
    }
    val splitVersionName: List<String> = this.split(".")
    // Parts that do not parse become 0, so "x.5" gives (0, 5).
    return if (splitVersionName.size > 1) {
        Pair(
            splitVersionName[0].toLongOrNull() ?: 0L,
            splitVersionName[1].toLongOrNull() ?: 0L
        )
    } else {
        Pair(splitVersionName[0].toLongOrNull() ?: 0L, 0L)
    }
}
