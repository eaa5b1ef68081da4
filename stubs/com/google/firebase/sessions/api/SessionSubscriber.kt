// Stand-in for Firebase Sessions' SessionSubscriber: whether it collects data.
package com.google.firebase.sessions.api

interface SessionSubscriber {
    val isDataCollectionEnabled: Boolean
}
