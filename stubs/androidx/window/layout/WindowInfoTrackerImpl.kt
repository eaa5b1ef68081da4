// Stand-in for androidx.window's WindowInfoTrackerImpl: its window backend.
package androidx.window.layout

import androidx.window.layout.adapter.WindowBackend

class WindowInfoTrackerImpl(@JvmField val windowBackend: WindowBackend)
