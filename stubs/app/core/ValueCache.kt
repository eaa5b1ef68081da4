// Stand-in for Crashlytics' user metadata of its controller: the user id, marked while not yet written, and its workers.
package app.core

import java.util.concurrent.atomic.AtomicMarkableReference

class ValueCache(@JvmField val controller: Controller) {
    class Controller(@JvmField val metadata: Metadata)

    class Metadata(@JvmField val workers: Any?) {
        @JvmField val valueRef = AtomicMarkableReference<String?>(null, false)

        /** The user id last written. */
        @Volatile @JvmField var written: String? = null
    }
}
