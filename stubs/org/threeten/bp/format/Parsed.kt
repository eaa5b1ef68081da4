// Stand-in for ThreeTenBP's Parsed: the zone and the field values parsed so far.
package org.threeten.bp.format

import app.core.Exchange
import java.time.ZoneId
import java.time.temporal.TemporalField

class Parsed(private val context: Exchange) {
    @JvmField var zone: ZoneId? = null
    @JvmField val fieldValues = HashMap<TemporalField, Long>()

    override fun toString() = "$fieldValues,${context.codec},$zone"
}
