// Stand-in for the measurement client's operation that sets the user id.
package com.google.android.gms.internal.measurement

class SetUserIdOperation(private val client: MeasurementClient, private val userId: String?) : Runnable {
    override fun run() {
        client.userId = userId
    }
}
