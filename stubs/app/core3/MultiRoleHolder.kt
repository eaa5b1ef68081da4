// Stand-in for Markwon's render configuration: the span factories, the theme and whether to keep soft breaks.
package app.core3

import config.ConfigurationBuilder
import share.ShareIntentData

class MultiRoleHolder(
    @JvmField val kind: Int,
    @JvmField val spans: ConfigurationBuilder,
    @JvmField val theme: ShareIntentData,
    @JvmField val softBreakAddsNewLine: Boolean
)
