/*
 * Compares an epoch-millisecond time with now, or formats it in the default locale's date-time
 * style.
 */
package dates

import java.text.DateFormat
import java.util.Date

object DateUtils {
    fun isAfterNow(time: Long): Boolean = time > System.currentTimeMillis()

    fun format(time: Long): String = DateFormat.getDateTimeInstance().format(Date(time))
}
