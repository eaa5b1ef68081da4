// Stand-in for the dimensions of Markwon's theme builder, in pixels.
package theme

class ThemeDimensions {
    @JvmField var spacingMedium = 0
    @JvmField var spacingLarge = 0
    @JvmField var spacingSmall = 0
    @JvmField var strokeWidth = 0
    @JvmField var dividerHeight = 0
    @JvmField var indentWidth = 0
}
