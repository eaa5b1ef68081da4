// Stand-in for an ICU message-format helper: a pattern formatted in the resources' locale.
package app.text

import android.content.res.Resources
import android.icu.text.MessageFormat

object Icu {
    @JvmStatic
    fun format(resources: Resources, pattern: String): String =
        MessageFormat(pattern, resources.configuration.locales[0]).format(emptyArray<Any>())
}
