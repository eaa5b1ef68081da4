// Stand-in for the ads measurement manager (an ad service): sources are only recorded here.
package androidx.privacysandbox.ads.adservices.measurement

import android.net.Uri
import android.view.InputEvent

class MeasurementManager {
    @JvmField val registeredSources = ArrayList<Uri>()

    suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        registeredSources.add(attributionSource)
    }
}
