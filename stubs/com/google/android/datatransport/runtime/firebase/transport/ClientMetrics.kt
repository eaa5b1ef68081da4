// Stand-in for datatransport's ClientMetrics builder: app namespace, window, log source metrics and global metrics.
package com.google.android.datatransport.runtime.firebase.transport

class ClientMetrics {
    class Builder {
        @JvmField var appNamespace: Any? = null
        @JvmField var window: Any? = null
        @JvmField var logSourceMetrics: Any? = null
        @JvmField var globalMetrics: Any? = null
    }
}
