// Stand-in for the ads measurement manager (an ad service): sources are only recorded here.
package v0

import android.net.Uri
import android.view.InputEvent

class MeasurementManager {
    @JvmField val registeredSources = ArrayList<Uri>()

    suspend fun E(attributionSource: Uri, inputEvent: InputEvent?) {
        registeredSources.add(attributionSource)
    }
}
