// Stand-in for androidx.core's ContentInfoCompat.
package viewcompat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

data class ContentPayload(val clip: ClipData, val source: Int, val linkUri: Uri?, val extras: Bundle?)
