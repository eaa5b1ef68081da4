// Stand-in for datatransport's transport factory: the context and the backend it sends to.
package com.google.android.datatransport

import android.content.Context

data class TransportFactory(val context: Context, val legacyBackend: Boolean)
