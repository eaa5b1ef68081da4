package app.convert

import java.time.ZonedDateTime

/** Converts kept times (ISO date-times) to zoned date-times. */
object Converter {
    fun convert(time: String): ZonedDateTime = ZonedDateTime.parse(time)
}
