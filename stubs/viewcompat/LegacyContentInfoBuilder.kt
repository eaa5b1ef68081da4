// Stand-in for androidx.core's ContentInfoCompat builder before API 31.
package viewcompat

class LegacyContentInfoBuilder : ContentInfoBuilder()
