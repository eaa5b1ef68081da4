// Stand-in for Markwon's MarkwonTheme (and its builder): the theme's dimensions, in pixels.
package io.noties.markwon.core

class MarkwonTheme {
    @JvmField var codeBlockMargin = 0
    @JvmField var blockMargin = 0
    @JvmField var blockQuoteWidth = 0
    @JvmField var bulletListItemStrokeWidth = 0
    @JvmField var headingBreakHeight = 0
    @JvmField var thematicBreakHeight = 0
}
