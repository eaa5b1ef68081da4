// Stand-in for DataStore's AtomicInt, the actor's count of messages left.
package androidx.datastore.core

import java.util.concurrent.atomic.AtomicInteger

class AtomicInt {
    @JvmField val delegate = AtomicInteger()
}
