// Stand-in for DataStore's actor count of messages left (b).
package a0

import java.util.concurrent.atomic.AtomicInteger

class a_2 {
    @JvmField val b = AtomicInteger()
}
