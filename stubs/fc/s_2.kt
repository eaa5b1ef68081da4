// Stand-in for ThreeTenBP's Parsed: the zone (a) and the fields parsed so far (b).
package fc

import app.core.Exchange

class s_2(private val context: Exchange) {
    @JvmField var a: dc.p_2? = null
    @JvmField val b = HashMap<hc.m_2, Long>()

    override fun toString() = "$b,${context.codec},$a"
}
