// Stand-in for AnimatedVectorDrawableCompat's callback list: the callbacks told when its animation starts and ends.
package app.observer

class ObserverHolder {
    @JvmField
    val listeners = ArrayList<Callback>()

    interface Callback {
        fun onAnimationStart(holder: ObserverHolder)

        fun onAnimationEnd(holder: ObserverHolder)
    }
}
