// Stand-in for androidx.core's ScrollFeedbackProviderCompat: only its inner provider interface (onSnapToItem is never called, so left out).
package androidx.core.view

class ScrollFeedbackProviderCompat private constructor() {
    interface ScrollFeedbackProviderImpl {
        fun onScrollLimit(inputDeviceId: Int, source: Int, axis: Int, isStart: Boolean)

        fun onScrollProgress(inputDeviceId: Int, source: Int, axis: Int, deltaInPixels: Int)
    }
}
