// Stand-in for AppMetrica core API's ActivationBarrierCallback.
package io.appmetrica.analytics.coreapi.internal.servicecomponents

interface ActivationBarrierCallback {
    fun onWaitFinished()
}
