// Stand-in for ThreeTenBP's DateTimeFormatter: its locale (b), decimal style (c) and chronology (e).
package fc

import java.util.Locale

class b_2(@JvmField val b: Locale, @JvmField val c: x_2, @JvmField val e: ec.d_2?)
