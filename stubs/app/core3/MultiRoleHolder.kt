// Stand-in for Markwon's render configuration: the span factories, the theme and whether to keep soft breaks.
package app.core3

import config.ConfigurationBuilder
import io.noties.markwon.MarkwonConfiguration

class MultiRoleHolder(
    @JvmField val kind: Int,
    @JvmField val spans: ConfigurationBuilder,
    @JvmField val theme: MarkwonConfiguration,
    @JvmField val softBreakAddsNewLine: Boolean
)
