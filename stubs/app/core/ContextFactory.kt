// Stand-in for datatransport's context holder in its wiring.
package app.core

import android.content.Context

class ContextFactory(@JvmField val context: Context, @JvmField val kind: Int)
