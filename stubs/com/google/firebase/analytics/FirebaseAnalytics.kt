// Stand-in for Firebase Analytics: it holds its measurement client.
package com.google.firebase.analytics

import com.google.android.gms.internal.measurement.MeasurementClient

class FirebaseAnalytics {
    @JvmField val measurementClient = MeasurementClient()
}
