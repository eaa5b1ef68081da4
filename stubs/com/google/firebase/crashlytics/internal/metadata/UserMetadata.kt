// Stand-in for Crashlytics' UserMetadata: the user id, marked while not yet written, and its workers.
package com.google.firebase.crashlytics.internal.metadata

import java.util.concurrent.atomic.AtomicMarkableReference

class UserMetadata(@JvmField val crashlyticsWorkers: Any?) {
    @JvmField val userId = AtomicMarkableReference<String?>(null, false)

    /** The user id last written. */
    @Volatile @JvmField var written: String? = null
}
