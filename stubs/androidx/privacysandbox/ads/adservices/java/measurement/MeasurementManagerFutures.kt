// Stand-in for the ads measurement manager's futures wrapper: its manager.
package androidx.privacysandbox.ads.adservices.java.measurement

import androidx.privacysandbox.ads.adservices.measurement.MeasurementManager

class MeasurementManagerFutures(@JvmField val mMeasurementManager: MeasurementManager)
