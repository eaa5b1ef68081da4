// Stand-in for datatransport's client metrics builder: app namespace (a), window (b), log source metrics (c), global metrics (d).
package com.google.firebase.messaging

class r_2 {
    @JvmField var a: Any? = null
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
    @JvmField var d: Any? = null
}
