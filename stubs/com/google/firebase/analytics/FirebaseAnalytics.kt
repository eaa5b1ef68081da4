// Stand-in for Firebase Analytics: a is its measurement client.
package com.google.firebase.analytics

import com.google.android.gms.internal.measurement.MeasurementClient

class FirebaseAnalytics {
    @JvmField val a = MeasurementClient()
}
