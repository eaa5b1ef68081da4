// Stand-in for AppMetrica's activation state: markActivated marks it activated once and tells whether it already was.
package io.appmetrica.analytics.impl

class ActivationState {
    @Volatile @JvmField var activated = false

    companion object {
        @JvmStatic
        fun markActivated(state: ActivationState): Boolean = synchronized(state) { state.activated.also { state.activated = true } }
    }
}
