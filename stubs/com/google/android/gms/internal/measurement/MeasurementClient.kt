// Stand-in for the measurement client of Firebase Analytics: execute runs its operations one at a time; it keeps the user id.
package com.google.android.gms.internal.measurement

class MeasurementClient {
    @Volatile @JvmField var userId: String? = null

    @Synchronized
    fun execute(operation: Runnable) = operation.run()
}
