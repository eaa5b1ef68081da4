// Stand-in for AppMetrica's activation state: e marks it activated once and tells whether it already was.
package io.appmetrica.analytics.impl

class O_2 {
    @Volatile @JvmField var activated = false

    companion object {
        @JvmStatic
        fun e(state: O_2): Boolean = synchronized(state) { state.activated.also { state.activated = true } }
    }
}
