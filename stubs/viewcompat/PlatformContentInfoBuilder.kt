// Stand-in for androidx.core's ContentInfoCompat builder on API 31 and up.
package viewcompat

import android.content.ClipData

class PlatformContentInfoBuilder(clip: ClipData, source: Int) : ContentInfoBuilder() {
    init {
        this.clip = clip
        this.source = source
    }
}
