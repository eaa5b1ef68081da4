// Stand-in for FCM's RequestDeduplicator: the pending get-token request of each token.
package com.google.firebase.messaging

class RequestDeduplicator {
    @JvmField val getTokenRequests = HashMap<Any?, Any?>()
}
