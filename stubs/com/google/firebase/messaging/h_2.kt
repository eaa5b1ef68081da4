// Stand-in for FCM's request deduplicator: the pending request (b) of each token.
package com.google.firebase.messaging

import containers.KeyedMap

class h_2 {
    @JvmField val b = KeyedMap()
}
