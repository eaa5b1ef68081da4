// Stand-in for androidx's ShareCompat: Api16Impl.migrateExtraStreamToClipData puts the shared Uris in the intent's clip data, readable by the receiver.
package androidx.core.app

import android.content.ClipData
import android.content.Intent
import android.net.Uri

object ShareCompat {
    object Api16Impl {
        @JvmStatic
        fun migrateExtraStreamToClipData(intent: Intent, streams: List<Uri>) {
            val clip = ClipData.newRawUri(null, streams[0])
            streams.drop(1).forEach { clip.addItem(ClipData.Item(it)) }
            intent.clipData = clip
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }
}
