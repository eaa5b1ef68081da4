// Stand-in for FCM's RequestDeduplicator: the pending get-token request of each token.
package com.google.firebase.messaging

import containers.KeyedMap

class RequestDeduplicator {
    @JvmField val getTokenRequests = KeyedMap()
}
