// Stand-in for androidx's ShareCompat helper under its obfuscated name: d puts the shared Uris in the intent's clip data, readable by the receiver.
package F

import android.content.ClipData
import android.content.Intent
import android.net.Uri

object e_2 {
    @JvmStatic
    fun d(intent: Intent, uris: List<Uri>) {
        val clip = ClipData.newRawUri(null, uris[0])
        uris.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
        intent.clipData = clip
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }
}
